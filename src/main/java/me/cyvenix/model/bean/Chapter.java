/*
 * Holds chapter data that fastjson reads from server JSON and xUtils stores in chapterdb. Book and
 * volume ids are not in the JSON, so ChapterCallback fills them in before saving.
 */
package me.cyvenix.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "chapterdb")
public class Chapter implements Serializable {

    @Column(column = "chapterid")
    @Id
    @NoAutoIncrement
    @JSONField(name = "Id")
    private int chapterID;

    @Column(column = "volumeid")
    private int volumeID;

    @Column(column = "bookid")
    private int bookID;

    /**
     * The JSON Index value goes to column corder, since order is an SQL keyword.
     */
    @Column(column = "corder")
    @JSONField(name = "Index")
    private int order;

    @Column(column = "title")
    @JSONField(name = "Title")
    private String title;

    /**
     * The JSON key is lowercase subtitle, unlike the capitalised keys above.
     */
    @Column(column = "subtitle")
    @JSONField(name = "subtitle")
    private String subtitle;

    public int getBookID() {
        return bookID;
    }

    public int getChapterID() {
        return chapterID;
    }

    public int getOrder() {
        return order;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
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

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVolumeID(int volumeID) {
        this.volumeID = volumeID;
    }

    @Override
    public String toString() {
        // Strings are quoted in the output, so a null title prints as 'null'.
        return "Chapter{" +
                "bookID=" + bookID +
                ", volumeID=" + volumeID +
                ", chapterID=" + chapterID +
                ", order=" + order +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                '}';
    }
}
