/*
 * Records one match event: int codes for event type and side, plus the shirt number, player name
 * and time as strings.
 */
package com.valvovik.football.bean;

/**
 * eventType: 1 kick-off, 2 goal, 3 own goal, 4 final whistle; teamType 1 is the left (home) side.
 */
public class MatchEventBean {
    /**
     * Both codes are ints, so they read 0 until set, which is none of the listed codes; a switch
     * over eventType needs a default branch for it.
     */
    private int eventType;
    private int teamType;
    private String clothesNumber;
    private String playerName;
    private String eventTime;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public String getClothesNumber() {
        return clothesNumber;
    }

    public void setClothesNumber(String clothesNumber) {
        this.clothesNumber = clothesNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
