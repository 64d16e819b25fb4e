/*
 * Holds the saved reading position for a volume in table automark. DbUpgrader drops and rebuilds
 * this table on the upgrade from version 1 to 2, which loses the stored marks.
 */
package me.cyvenix.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.Date;

@Table(name = "automark")
public class AutoMark implements Serializable {

    @Column(column = "volumeid")
    @Id
    @NoAutoIncrement
    private int volumeID;

    /**
     * This is an ordinary column; only volumeID identifies the row.
     */
    @Column(column = "bookid")
    private int bookID;

    @Column(column = "chapterid")
    private int chapterID;

    @Column(column = "paragraphid")
    private int paragraphID;

    @Column(column = "updatetime")
    private Date updateTime;

    /**
     * The xUtils Transient annotation keeps percent out of the table, so it is lost when a mark is
     * read back from the database. The field is not Java-transient, so Java serialization still
     * carries it.
     */
    @Transient
    @Deprecated
    private float percent;

    public int getBookID() {
        return bookID;
    }

    public int getChapterID() {
        return chapterID;
    }

    public int getParagraphID() {
        return paragraphID;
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

    public void setParagraphID(int paragraphID) {
        this.paragraphID = paragraphID;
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
        // Lists every field, percent included.
        return "AutoMark{" +
                "bookID=" + bookID +
                ", volumeID=" + volumeID +
                ", chapterID=" + chapterID +
                ", paragraphID=" + paragraphID +
                ", updateTime=" + updateTime +
                ", percent=" + percent +
                '}';
    }
}
