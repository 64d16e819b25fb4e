/*
 * Holds volume data that fastjson maps from server JSON and xUtils maps to table volumedb; each
 * field's JSON key and column name differ. VolumeCallback builds a bare instance with only the
 * book and volume ids to request chapters.
 */
package me.cyvenix.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "volumedb")
public class Volume implements Serializable {

    /**
     * VolumeId from the server is the primary key and is not auto-incremented, so saving a volume
     * again updates its row.
     */
    @Column(column = "volumeid")
    @Id
    @NoAutoIncrement
    @JSONField(name = "VolumeId")
    private int volumeID;

    @Column(column = "bookid")
    @JSONField(name = "BookId")
    private int bookID;

    /**
     * Uses column corder, as Chapter does, filled from the JSON Index.
     */
    @Column(column = "corder")
    @JSONField(name = "Index")
    private int order;

    @Column(column = "cover")
    @JSONField(name = "Imageurl")
    private String cover;

    /**
     * Header in the JSON becomes title, and Name becomes subtitle below.
     */
    @Column(column = "title")
    @JSONField(name = "Header")
    private String title;

    @Column(column = "subtitle")
    @JSONField(name = "Name")
    private String subtitle;

    @Column(column = "introduction")
    @JSONField(name = "Introduction")
    private String introduction;

    /**
     * LastUpdate is kept as the raw server string; no date parsing happens here.
     */
    @Column(column = "createtime")
    @JSONField(name = "LastUpdate")
    private String createTime;

    /**
     * Has no JSONField name, so fastjson fills it only from a key matching the field name;
     * otherwise it stays null until set locally. It is stored as a Date column.
     */
    @Column(column = "updatetime")
    private Date updateTime;

    public int getBookID() {
        return bookID;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntroduction() {
        return introduction;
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

    public Date getUpdateTime() {
        return updateTime;
    }

    public int getVolumeID() {
        return volumeID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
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

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVolumeID(int volumeID) {
        this.volumeID = volumeID;
    }

    @Override
    public String toString() {
        // Prints every field, with strings quoted.
        return "Volume{" +
                "bookID=" + bookID +
                ", volumeID=" + volumeID +
                ", order=" + order +
                ", cover='" + cover + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", introduction='" + introduction + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime=" + updateTime +
                '}';
    }
}
