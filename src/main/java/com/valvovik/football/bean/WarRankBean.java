/*
 * Holds four ranked player lists (goals, assists, yellow cards and red cards), each made of
 * RankBean entries. Each list is returned as the same object that was set, so a list that was
 * never assigned reads as null. The order of entries is whatever order the list was built in;
 * nothing here sorts them.
 */
package com.valvovik.football.bean;

import java.util.List;

/**
 * The player rankings of a challenge match.
 */
public class WarRankBean {
    private List<RankBean> goalList;
    private List<RankBean> assistsList;
    private List<RankBean> yellowCardList;
    private List<RankBean> redCardList;

    public List<RankBean> getGoalList() {
        return goalList;
    }

    public void setGoalList(List<RankBean> goalList) {
        this.goalList = goalList;
    }

    public List<RankBean> getAssistsList() {
        return assistsList;
    }

    public void setAssistsList(List<RankBean> assistsList) {
        this.assistsList = assistsList;
    }

    public List<RankBean> getYellowCardList() {
        return yellowCardList;
    }

    public void setYellowCardList(List<RankBean> yellowCardList) {
        this.yellowCardList = yellowCardList;
    }

    public List<RankBean> getRedCardList() {
        return redCardList;
    }

    public void setRedCardList(List<RankBean> redCardList) {
        this.redCardList = redCardList;
    }

    /**
     * A static nested class, so a RankBean can be created without any outer WarRankBean. One class
     * describes an entry in any of the four lists.
     */
    public static class RankBean {
        private String playerId;
        private String playerName;
        private String playerImg;
        private String site;
        /**
         * Unlike the int captain flag in TeamPlayerInfoBean, this one is a String, so it must be
         * compared with equals.
         */
        private String isCaptain;
        /**
         * The number is an int that defaults to 0 when never set. Nothing here ties it to a
         * particular list.
         */
        private int number;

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

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getIsCaptain() {
            return isCaptain;
        }

        public void setIsCaptain(String isCaptain) {
            this.isCaptain = isCaptain;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
