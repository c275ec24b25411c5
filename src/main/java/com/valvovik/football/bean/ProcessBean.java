/*
 * Holds one match record as plain mutable fields, each behind a getter and setter that store and
 * return values unchanged. The fields fall into a match-level run (ids, titles, type, season,
 * sponsor, rules, detail, time, people system and three int type flags), a process-level run
 * (title, group, number, rotation id), the master and guest teams, then score, timing, place and
 * three status codes. Nothing is validated or kept consistent across fields, so a caller that
 * updates one field must update its partners itself. Int fields read 0 when never set.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A match of a competition.
 */
public class ProcessBean implements Serializable {
    /**
     * processId and matchId are distinct ids that the class never links, so neither can be derived
     * from the other here.
     */
    private String processId;
    private String matchId;
    private String matchTitle;
    private String matchName;
    private String matchType;
    private String season;
    private String sponsor;
    private String matchRule;
    private String matchDetail;
    /**
     * A separate string from matchStartDate, matchStartTime and matchEndTime below; the class
     * never parses or compares any of them.
     */
    private String matchTime;
    private String peopleSystem;
    /**
     * groupType, weedOutType and isWorldCupModel are int codes whose values the class does not
     * define; each reads 0 when never set.
     */
    private int groupType;
    private int weedOutType;
    private int isWorldCupModel;
    private String processTitle;
    private String processGroup;
    /**
     * A string even though it names a number, so ordering rounds by it needs parsing; a plain
     * string sort puts "10" before "9".
     */
    private String processNum;
    private String rotationId;
    /**
     * Each side is described by three parallel fields, id, name and icon; setting one leaves the
     * other two alone, so swapping master and guest means setting all six.
     */
    private String masterTeamId;
    private String masterTeamName;
    private String masterTeamIcon;
    private String guestTeamId;
    private String guestTeamName;
    private String guestTeamIcon;
    /**
     * One string for the whole score with no per-side counts, so any split into master and guest
     * goals is left to whoever reads it.
     */
    private String score;
    /**
     * Date and start time are split into two strings, so a full start moment needs both joined by
     * the caller; the end time has no date field of its own.
     */
    private String matchStartDate;
    private String matchStartTime;
    private String matchEndTime;
    private String matchAddress;
    private String placeDetail;
    /**
     * matchStatus, gameStatus and processLiveStatus are three independent int codes; changing one
     * does not touch the others, and none is range checked.
     */
    private int matchStatus;
    private int gameStatus;
    private int processLiveStatus;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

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

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getMatchRule() {
        return matchRule;
    }

    public void setMatchRule(String matchRule) {
        this.matchRule = matchRule;
    }

    public String getMatchDetail() {
        return matchDetail;
    }

    public void setMatchDetail(String matchDetail) {
        this.matchDetail = matchDetail;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getPeopleSystem() {
        return peopleSystem;
    }

    public void setPeopleSystem(String peopleSystem) {
        this.peopleSystem = peopleSystem;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getWeedOutType() {
        return weedOutType;
    }

    public void setWeedOutType(int weedOutType) {
        this.weedOutType = weedOutType;
    }

    public int getIsWorldCupModel() {
        return isWorldCupModel;
    }

    public void setIsWorldCupModel(int isWorldCupModel) {
        this.isWorldCupModel = isWorldCupModel;
    }

    public String getProcessTitle() {
        return processTitle;
    }

    public void setProcessTitle(String processTitle) {
        this.processTitle = processTitle;
    }

    public String getProcessGroup() {
        return processGroup;
    }

    public void setProcessGroup(String processGroup) {
        this.processGroup = processGroup;
    }

    public String getProcessNum() {
        return processNum;
    }

    public void setProcessNum(String processNum) {
        this.processNum = processNum;
    }

    public String getRotationId() {
        return rotationId;
    }

    public void setRotationId(String rotationId) {
        this.rotationId = rotationId;
    }

    public String getMasterTeamId() {
        return masterTeamId;
    }

    public void setMasterTeamId(String masterTeamId) {
        this.masterTeamId = masterTeamId;
    }

    public String getMasterTeamName() {
        return masterTeamName;
    }

    public void setMasterTeamName(String masterTeamName) {
        this.masterTeamName = masterTeamName;
    }

    public String getMasterTeamIcon() {
        return masterTeamIcon;
    }

    public void setMasterTeamIcon(String masterTeamIcon) {
        this.masterTeamIcon = masterTeamIcon;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getGuestTeamIcon() {
        return guestTeamIcon;
    }

    public void setGuestTeamIcon(String guestTeamIcon) {
        this.guestTeamIcon = guestTeamIcon;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMatchStartDate() {
        return matchStartDate;
    }

    public void setMatchStartDate(String matchStartDate) {
        this.matchStartDate = matchStartDate;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getMatchEndTime() {
        return matchEndTime;
    }

    public void setMatchEndTime(String matchEndTime) {
        this.matchEndTime = matchEndTime;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public void setMatchAddress(String matchAddress) {
        this.matchAddress = matchAddress;
    }

    public String getPlaceDetail() {
        return placeDetail;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getProcessLiveStatus() {
        return processLiveStatus;
    }

    public void setProcessLiveStatus(int processLiveStatus) {
        this.processLiveStatus = processLiveStatus;
    }
}
