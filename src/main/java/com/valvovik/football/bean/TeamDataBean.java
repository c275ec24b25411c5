/*
 * Holds a ranking result: the user's own name and total, a describe text, and a list of rows of
 * the nested GoalOfTheGameDtosBean type, each naming a team and a player with photo, city, a total
 * and a goal figure. Totals and goals are strings throughout, so sorting or summing them needs
 * parsing by the caller. Neither this class nor the row class implements Serializable, unlike
 * PlayerInfoBean or TeamBean.
 */
package com.valvovik.football.bean;

import java.util.List;

/**
 * A ranking of teams or players, with the user's own line.
 */
public class TeamDataBean {
    private String myselfName;
    private String myTotalFieldNums;
    private String describe;
    /**
     * Null until set and returned as the same list it was set with, so readers check for null
     * before iterating and see any later changes to it.
     */
    private List<GoalOfTheGameDtosBean> goalOfTheGameDtos;

    public String getMyselfName() {
        return myselfName;
    }

    public void setMyselfName(String myselfName) {
        this.myselfName = myselfName;
    }

    public String getMyTotalFieldNums() {
        return myTotalFieldNums;
    }

    public void setMyTotalFieldNums(String myTotalFieldNums) {
        this.myTotalFieldNums = myTotalFieldNums;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<GoalOfTheGameDtosBean> getGoalOfTheGameDtos() {
        return goalOfTheGameDtos;
    }

    public void setGoalOfTheGameDtos(List<GoalOfTheGameDtosBean> goalOfTheGameDtos) {
        this.goalOfTheGameDtos = goalOfTheGameDtos;
    }

    /**
     * Static, so rows can be built without an enclosing TeamDataBean; each row has both team and
     * player fields, and which of them are filled is not enforced here.
     */
    public static class GoalOfTheGameDtosBean {
        private String teamId;
        private String teamName;
        private String playerId;
        private String playerName;
        private String photo;
        private String cityName;
        /**
         * totalFieldNums and goal are strings, so a string sort would put "10" before "9".
         */
        private String totalFieldNums;
        private String goal;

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

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getTotalFieldNums() {
            return totalFieldNums;
        }

        public void setTotalFieldNums(String totalFieldNums) {
            this.totalFieldNums = totalFieldNums;
        }

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }
    }
}
