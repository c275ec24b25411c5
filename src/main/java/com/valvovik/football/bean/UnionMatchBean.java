/*
 * Describes one match between a home team and a visiting team: names, icon references, scores,
 * start time and place. It also keeps a row-selection flag used only on the device. All values
 * pass through getters and setters unchanged.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A match a post can be linked to; unionMatchType 1 cup, 2 league, 3 challenge.
 */
public class UnionMatchBean implements Serializable {
    private String matchProcessId;
    /**
     * The match type is an int, unlike most fields here. It defaults to 0 in a new instance, which
     * is none of the three listed types, and any other value is stored as is.
     */
    private int unionMatchType;
    private String homeTeamName;
    private String homeTeamIcon;
    /**
     * Scores are strings, so comparing them numerically needs parsing first; "10" sorts before "9"
     * as text.
     */
    private String homeTeamScore;
    private String visitTeamName;
    private String visitTeamIcon;
    private String visitTeamScore;
    /**
     * The start time is plain text, with no date parsing or validation.
     */
    private String startTime;
    private String place;
    /**
     * Local only: whether the row is chosen.
     */
    private boolean select;

    public String getMatchProcessId() {
        return matchProcessId;
    }

    public void setMatchProcessId(String matchProcessId) {
        this.matchProcessId = matchProcessId;
    }

    public int getUnionMatchType() {
        return unionMatchType;
    }

    public void setUnionMatchType(int unionMatchType) {
        this.unionMatchType = unionMatchType;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getHomeTeamIcon() {
        return homeTeamIcon;
    }

    public void setHomeTeamIcon(String homeTeamIcon) {
        this.homeTeamIcon = homeTeamIcon;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getVisitTeamName() {
        return visitTeamName;
    }

    public void setVisitTeamName(String visitTeamName) {
        this.visitTeamName = visitTeamName;
    }

    public String getVisitTeamIcon() {
        return visitTeamIcon;
    }

    public void setVisitTeamIcon(String visitTeamIcon) {
        this.visitTeamIcon = visitTeamIcon;
    }

    public String getVisitTeamScore() {
        return visitTeamScore;
    }

    public void setVisitTeamScore(String visitTeamScore) {
        this.visitTeamScore = visitTeamScore;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * The flag is false in a new instance, and changing it alters no match data.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
