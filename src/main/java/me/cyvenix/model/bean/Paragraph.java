/*
 * Carries one piece of a chapter. content holds either the text itself or an image path, so
 * whoever reads it must check type first.
 */
package me.cyvenix.model.bean;

import java.io.Serializable;

/**
 * A paragraph of a chapter: type 1 is an image whose content is its path, any other type is text.
 */
public class Paragraph implements Serializable {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
