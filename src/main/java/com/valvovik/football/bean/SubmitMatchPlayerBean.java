/*
 * Bundles the three string ids that enter one player for one match on one team; the only
 * constructor takes all three and accepts nulls without complaint, and the setters can replace any
 * of them later.
 */
package com.valvovik.football.bean;

/**
 * A player entered for a competition, sent as JSON.
 */
public class SubmitMatchPlayerBean {
    private String playerId;
    private String teamId;
    private String matchId;

    public SubmitMatchPlayerBean(String playerId, String teamId, String matchId) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.matchId = matchId;
    }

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

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
}
