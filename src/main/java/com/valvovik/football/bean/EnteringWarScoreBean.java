/*
 * Holds one player's id, team id, name and icon with five counts for a challenge match. It has the
 * same fields as the competition bean but is a separate class, so a field added to one must be
 * added to the other if both are to stay the same shape.
 */
package com.valvovik.football.bean;

/**
 * A player's entered figures for a challenge match.
 */
public class EnteringWarScoreBean {
    private String playerId;
    private String teamId;
    private String playerName;
    private String playerIcon;
    /**
     * Each count starts at 0, and the setters take any int without a lower bound, so negative
     * figures pass through unchanged.
     */
    private int goal;
    private int assists;
    private int foul;
    private int yellowCard;
    private int redCard;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerIcon() {
        return playerIcon;
    }

    public void setPlayerIcon(String playerIcon) {
        this.playerIcon = playerIcon;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getFoul() {
        return foul;
    }

    public void setFoul(int foul) {
        this.foul = foul;
    }

    public int getYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(int yellowCard) {
        this.yellowCard = yellowCard;
    }

    public int getRedCard() {
        return redCard;
    }

    public void setRedCard(int redCard) {
        this.redCard = redCard;
    }
}
