/*
 * Carries one player's id, schedule id and team id with a position code, behind plain getters and
 * setters. The ids are boxed Integers that stay null until set, while playerPosition is a
 * primitive int that reads 0 when never set; PlayerInfoBean keeps its ids as strings, so filling
 * this bean from one needs parsing.
 */
package com.valvovik.football.bean;

/**
 * One player of a challenge roster, sent as JSON.
 */
public class PlayerPositionBean {
    private Integer playerId;
    private int playerPosition;
    private Integer scheduleId;
    private Integer teamId;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    public Integer getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(Integer scheduleId) {
        this.scheduleId = scheduleId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }
}
