/*
 * Describes one competition award: its name and picture, team and player winner fields, an int
 * type code and a photo field; the class only stores values.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * An award of a competition; honorType 1 team award, 2 player award.
 */
public class MatchAwardsBean implements Serializable {
    private String id;
    /**
     * An int, so it is 0 when never set, a value that neither of the class comment's codes uses.
     */
    private int honorType;
    private String honorName;
    private String honorPhoto;
    /**
     * Team and player fields sit side by side; the class does not clear one pair when the other is
     * set, so both can hold values at once.
     */
    private String teamId;
    private String teamName;
    private String playerId;
    private String playerName;
    /**
     * The winner's logo or photo.
     */
    private String photo;

    /**
     * Identifies the award itself, separate from teamId and playerId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHonorType() {
        return honorType;
    }

    public void setHonorType(int honorType) {
        this.honorType = honorType;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorPhoto() {
        return honorPhoto;
    }

    public void setHonorPhoto(String honorPhoto) {
        this.honorPhoto = honorPhoto;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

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
}
