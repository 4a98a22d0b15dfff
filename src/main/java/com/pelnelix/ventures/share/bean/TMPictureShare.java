/*
 * Immutable image share; the tests expect its content as the image path.
 */
package com.pelnelix.ventures.share.bean;

public class TMPictureShare {

    private String content;

    public TMPictureShare(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
