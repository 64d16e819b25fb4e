/*
 * Records that a volume has been fully cached. VolumeCacher writes it after the last download,
 * keyed by volume id in table cachedb.
 */
package me.cyvenix.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "cachedb")
public class Cache implements Serializable {

    /**
     * As the key, a second save of the same volume updates the row and does not add one.
     */
    @Column(column = "volumeid")
    @Id
    @NoAutoIncrement
    private int volumeID;

    @Column(column = "bookid")
    private int bookID;

    /**
     * Finder links this row to the Volume with the same volumeid. xUtils loads that Volume when
     * the record is queried; it is not stored as a column here.
     */
    @Finder(targetColumn = "volumeid", valueColumn = "volumeid")
    private Volume volume;

    /**
     * Likewise links to the Book whose bookid matches this record's.
     */
    @Finder(targetColumn = "bookid", valueColumn = "bookid")
    private Book book;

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
