/*
 * Immutable link to share: title, description, target url and thumb, set once in the constructor
 * with no null checks; TMShareUtil.shareLink takes it, as the tests show.
 */
package com.pelnelix.ventures.share.bean;

/**
 * thumb: http 地址、服务器相对路径或空
 */
public class TMLinkShare {

    private String title, description, url, thumb;

    public TMLinkShare(String title, String description, String url, String thumb) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
