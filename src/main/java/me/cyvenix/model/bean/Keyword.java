/*
 * Wraps the search text in one Serializable object so it can travel as a single Intent extra.
 */
package me.cyvenix.model.bean;

import java.io.Serializable;

/**
 * The search text, passed to the book list.
 */
public class Keyword implements Serializable {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
