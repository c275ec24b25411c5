/*
 * Holds the player name, photo reference, place name and creation time for a sports report.
 * ShowSportReportActivity reads these to fill its share card's title, thumbnail and description.
 */
package com.valvovik.football.ble.bean;

/**
 * The heading of a sports report.
 */
public class SportsReportInfoBean {
    private String playerName;
    private String photo;
    private String placeName;
    private String createTime;

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
