/*
 * Member record filled by Gson from stored JSON; a bare instance has a null code and token and id
 * 0.
 */
package com.pelnelix.ventures.bean;

public class TMUser {

    private String member_code;

    private int member_id;

    private String token;

    public String getMember_code() {
        return member_code;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getToken() {
        return token;
    }
}
