/*
 * Describes one match the user's team signed up for: title, type, people system, sign-up deadline,
 * location, team name and an int team status.
 */
package com.valvovik.football.bean;

/**
 * teamStatus: 1 in review, 2 accepted, 3 refused.
 */
public class MyMatchBean {
    private String matchId;
    private String matchTitle;
    private String matchType;
    /**
     * Stored as text, like matchType, with no check on its value.
     */
    private String peopleSystem;
    /**
     * The deadline is a string; nothing here parses or compares it, so ordering by date needs
     * parsing with the sender's format.
     */
    private String signEndTime;
    private String province;
    private String cityName;
    private String teamName;
    /**
     * Zero when unset, which none of the class comment's status codes uses, so a switch on it
     * needs a default case.
     */
    private int teamStatus;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public void setMatchTitle(String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getPeopleSystem() {
        return peopleSystem;
    }

    public void setPeopleSystem(String peopleSystem) {
        this.peopleSystem = peopleSystem;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTeamStatus() {
        return teamStatus;
    }

    public void setTeamStatus(int teamStatus) {
        this.teamStatus = teamStatus;
    }
}
