/*
 * Bundles a login result: a token plus user and player objects, stored as given.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    /**
     * Java serialization of this bean also writes user and player, so their classes must be
     * serializable as well.
     */
    private String token;
    private UserInfoBean user;
    private PlayerInfoBean player;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public PlayerInfoBean getPlayer() {
        return player;
    }

    public void setPlayer(PlayerInfoBean player) {
        this.player = player;
    }
}
