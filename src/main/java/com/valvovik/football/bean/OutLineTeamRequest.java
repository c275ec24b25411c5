/*
 * Request body naming a match and a team; the constructor takes those two ids and ranking is set
 * separately.
 */
package com.valvovik.football.bean;

/**
 * A team that leaves its group, sent as JSON.
 */
public class OutLineTeamRequest {
    private String matchId;
    private String teamId;
    private String ranking;

    /**
     * Leaves ranking null, so callers that need it must call setRanking before sending.
     */
    public OutLineTeamRequest(String matchId, String teamId) {
        this.matchId = matchId;
        this.teamId = teamId;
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

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }
}
