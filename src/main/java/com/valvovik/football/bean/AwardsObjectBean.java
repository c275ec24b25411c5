/*
 * Holds an award candidate team by id and name with its players, each nested bean giving a
 * player's id and name. Both levels are Serializable, and their toString returns only the name, so
 * a picker can list names while the chosen object still carries its id.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A team that can receive an award, with its players for player awards.
 */
public class AwardsObjectBean implements Serializable {
    private String teamId;
    private String teamName;
    /**
     * Null until set, not an empty list.
     */
    private List<AwardPlayerDtosBean> awardPlayerDtos;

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

    public List<AwardPlayerDtosBean> getAwardPlayerDtos() {
        return awardPlayerDtos;
    }

    public void setAwardPlayerDtos(List<AwardPlayerDtosBean> awardPlayerDtos) {
        this.awardPlayerDtos = awardPlayerDtos;
    }

    /**
     * The picker shows the team name.
     */
    @Override
    public String toString() {
        // Returns null when teamName was never set.
        return teamName;
    }

    /**
     * Static, so it holds no reference to an outer team and can be serialized alone.
     */
    public static class AwardPlayerDtosBean implements Serializable {
        private String playerId;
        private String playerName;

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

        /**
         * The picker shows the player name.
         */
        @Override
        public String toString() {
            return playerName;
        }
    }
}
