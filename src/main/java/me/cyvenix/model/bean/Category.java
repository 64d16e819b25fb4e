/*
 * Serializable so it can ride in an Intent extra; categoryId is text, so the catch-all arrives as
 * the string "-1".
 */
package me.cyvenix.model.bean;

import java.io.Serializable;

/**
 * The initial a book list is browsed by: a letter, or -1 for the rest.
 */
public class Category implements Serializable {

    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
