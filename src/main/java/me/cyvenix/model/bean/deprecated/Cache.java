/*
 * Maps one cached volume to the xUtils table cachedb, one row per volume, pairing its book and
 * volume ids with the Book and Volume entities they point to. The getters and setters only read
 * and write fields, and toString joins all four.
 */
package me.cyvenix.model.bean.deprecated;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;

@Table(name = "cachedb")
public class Cache implements Serializable {

    @Column(column = "bookid")
    private int bookID;

    /**
     * volumeid is the primary key and is never generated, so the caller must set it before saving;
     * saving the same volume again updates that row.
     */
    @Id
    @NoAutoIncrement
    @Column(column = "volumeid")
    private int volumeID;

    /**
     * xUtils fills this from Book rows whose bookid equals this row's bookid; volume below works
     * the same way on volumeid.
     */
    @Finder(targetColumn = "bookid", valueColumn = "bookid")
    private Book book;

    @Finder(targetColumn = "volumeid", valueColumn = "volumeid")
    private Volume volume;

    public Book getBook() {
        return book;
    }

    public int getBookID() {
        return bookID;
    }

    public Volume getVolume() {
        return volume;
    }

    public int getVolumeID() {
        return volumeID;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setVolume(Volume volume) {
        this.volume = volume;
    }

    public void setVolumeID(int volumeID) {
        this.volumeID = volumeID;
    }

    @Override
    public String toString() {
        return "Cache{" +
                "bookID=" + bookID +
                ", volumeID=" + volumeID +
                ", book=" + book +
                ", volume=" + volume +
                '}';
    }
}
