package com.valvovik.football.bean;

/**
 * The user's chat account; an empty username means none yet.
 */
public class XMPPUserInfoBean {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
