/*
 * Plain serializable holder that pairs a special id with a url, with no database or JSON
 * annotations.
 */
package me.cyvenix.model.bean;

import java.io.Serializable;

/**
 * Silences every compiler warning for the whole class.
 */
@SuppressWarnings("all")
public class Special implements Serializable {

    private int specialId;
    private String url;

    public int getSpecialId() {
        return specialId;
    }

    public String getUrl() {
        return url;
    }

    public void setSpecialId(int specialId) {
        this.specialId = specialId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Special{" +
                "url='" + url + '\'' +
                ", specialId=" + specialId +
                '}';
    }
}
