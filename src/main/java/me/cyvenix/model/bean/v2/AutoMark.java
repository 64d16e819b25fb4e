/*
 * Records a reading position in the xUtils table v2_automark: the book, volume and chapter ids, a
 * percent value, and when it was written. The class is a plain holder with getters, setters and a
 * toString of every field.
 */
package me.cyvenix.model.bean.v2;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "v2_automark")
public class AutoMark implements Serializable {

    @Column(column = "bookid")
    private int bookID;

    /**
     * volumeid is the key and is set by the caller, not generated, so each volume holds at most
     * one mark, and saving another mark for it updates that row.
     */
    @Id
    @NoAutoIncrement
    @Column(column = "volumeid")
    private int volumeID;

    @Column(column = "chapterid")
    private int chapterID;

    /**
     * Stored through xUtils' Date column conversion; it stays null until a setter assigns it.
     */
    @Column(column = "updatetime")
    private Date updateTime;

    @Column(column = "percent")
    private float percent;

    public int getBookID() {
        return bookID;
    }

    public int getChapterID() {
        return chapterID;
    }

    public float getPercent() {
        return percent;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public int getVolumeID() {
        return volumeID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVolumeID(int volumeID) {
        this.volumeID = volumeID;
    }

    @Override
    public String toString() {
        return "AutoMark{" +
                "bookID=" + bookID +
                ", volumeID=" + volumeID +
                ", chapterID=" + chapterID +
                ", updateTime=" + updateTime +
                ", percent=" + percent +
                '}';
    }

}
