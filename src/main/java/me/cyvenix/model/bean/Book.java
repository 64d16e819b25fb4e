/*
 * Holds one book's catalogue data, which serves two mappings. Each field carries two names:
 * fastjson fills it from the JSON keys BookId to Introduction, and xUtils stores it in table
 * bookdb under the lower-case column names. Being Serializable, a whole Book can travel as an
 * Intent extra, as the offline book list does when it passes one under the key book.
 */
package me.cyvenix.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * bookid is the key, taken as given from the JSON BookId, so saving the same book again updates
 * its row; Favourite and Cache find their book by it.
 */
@Table(name = "bookdb")
public class Book implements Serializable {

    /**
     * The key is never generated. A Book whose bookID was never set is stored under 0, and any
     * other such Book then overwrites that row.
     */
    @Column(column = "bookid")
    @Id
    @NoAutoIncrement
    @JSONField(name = "BookId")
    private int bookID;

    @Column(column = "title")
    @JSONField(name = "Title")
    private String title;

    @Column(column = "subtitle")
    @JSONField(name = "Subtitle")
    private String subtitle;

    /**
     * cover holds the image path, to be joined to the download url.
     */
    @Column(column = "cover")
    @JSONField(name = "Cover")
    private String cover;

    @Column(column = "press")
    @JSONField(name = "Press")
    private String press;

    @Column(column = "author")
    @JSONField(name = "Author")
    private String author;

    @Column(column = "introduction")
    @JSONField(name = "Introduction")
    private String introduction;

    public int getBookID() {
        return bookID;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCover() {
        return cover;
    }

    public String getPress() {
        return press;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
