/*
 * A single field sits behind both getters, so they always return the same path and setUrl changes
 * what each reads.
 */
package me.cyvenix.model.bean;

/**
 * One file of a volume: url is its path under the download root, read as getUrl by the cacher and
 * as getContent by the downloader.
 */
public class Resource {

    private String url;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
