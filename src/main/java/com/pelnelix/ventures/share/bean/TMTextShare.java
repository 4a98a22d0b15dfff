/*
 * Immutable text share; the tests expect its content as the shared text.
 */
package com.pelnelix.ventures.share.bean;

public class TMTextShare {

    private String content;

    public TMTextShare(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
