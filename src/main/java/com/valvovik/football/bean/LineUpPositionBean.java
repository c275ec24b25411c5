/*
 * One entry of a match line-up: which player stands in which position, for which match, team and
 * process, with plain accessors and no checks.
 */
package com.valvovik.football.bean;

/**
 * One player of a match line-up, sent as JSON.
 */
public class LineUpPositionBean {
    /**
     * Every field starts null and no setter checks its value, so each one the request needs must
     * be set explicitly.
     */
    private String playerId;
    private String playerPosition;
    private String matchId;
    private String teamId;
    private String processId;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(String playerPosition) {
        this.playerPosition = playerPosition;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }
}
