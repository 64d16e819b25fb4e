/*
 * Holds a favourite book entry in favouritedb, one row per book id, with a time value and a Book
 * that xUtils looks up through the bookid column.
 */
package me.cyvenix.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "favouritedb")
public class Favourite implements Serializable {

    /**
     * The book id is the key and is not auto-incremented, so favouriting the same book twice keeps
     * one row.
     */
    @Column(column = "bookid")
    @Id
    @NoAutoIncrement
    private int bookID;

    @Column(column = "lasttime")
    private Date lastTime;

    /**
     * Filled through the Finder link when queried, not stored; this field is public and also has
     * accessors.
     */
    @Finder(targetColumn = "bookid", valueColumn = "bookid")
    public Book book;

    public Book getBook() {
        return book;
    }

    public int getBookID() {
        return bookID;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String toString() {
        return "FavouriteBean{" +
                "bookID=" + bookID +
                ", lastTime=" + lastTime +
                ", book=" + book +
                '}';
    }

}
