/*
 * Holds a player's name, photo, site and a captian value as strings, with getters and setters
 * only.
 */
package com.valvovik.football.bean;

public class MessageReceivePlayerBean {
    private String playerName;
    private String playerPhoto;
    private String playerSite;
    /**
     * The field is spelled captian and its accessors follow it; any rename must change all three
     * together.
     */
    private String captian;

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }

    public String getPlayerSite() {
        return playerSite;
    }

    public void setPlayerSite(String playerSite) {
        this.playerSite = playerSite;
    }

    public String getCaptian() {
        return captian;
    }

    public void setCaptian(String captian) {
        this.captian = captian;
    }
}
