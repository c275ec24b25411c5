/*
 * Holds one formation place and the player assigned to it: the place's type, rule, index, level,
 * name and X/Y coordinates, plus the player's id, name, image and position. The class only stores
 * values, with a getter and setter for each field.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A place of a formation, positionX and positionY as fractions of the pitch.
 */
public class Place implements Serializable {
    private String type;
    private String rule;
    /**
     * position and level are ints defaulting to 0, so an unset place cannot be told apart from one
     * set to 0.
     */
    private int position;
    private int level;
    private String positionName;
    /**
     * Floats that start at 0f; nothing clamps them to a range, so a value such as 1.2f is stored
     * as given.
     */
    private float positionX;
    private float positionY;
    /**
     * The four player fields start null and are independent: setting playerId does not fill
     * playerName, playerImg or playerPosition.
     */
    private String playerId;
    private String playerName;
    private String playerImg;
    private String playerPosition;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public float getPositionX() {
        return positionX;
    }

    public void setPositionX(float positionX) {
        this.positionX = positionX;
    }

    public float getPositionY() {
        return positionY;
    }

    public void setPositionY(float positionY) {
        this.positionY = positionY;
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

    public String getPlayerImg() {
        return playerImg;
    }

    public void setPlayerImg(String playerImg) {
        this.playerImg = playerImg;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(String playerPosition) {
        this.playerPosition = playerPosition;
    }
}
