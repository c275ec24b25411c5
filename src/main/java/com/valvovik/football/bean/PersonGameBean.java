/*
 * Describes one match from a person's view as a serializable record: ids of the match, process and
 * both teams, plus names, goals, badges, start time and place. All of these are Strings, and the
 * status is an int. Getters return fields as stored, so unset Strings are null and an unset
 * gameStatus is 0, which its code list reads as unknown. Goals are Strings here, while
 * MatchLiveInfoBean keeps scores as ints, so moving data between them needs parsing or formatting.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class PersonGameBean implements Serializable{

    //赛事id
    private String matchId;
    //赛事描述
    private String myTitle;
    //赛事进行状态1：已完赛；2：比赛中；3：未开始；0:未知
    private int gameStatus;
    //赛事类型：0：普通赛；1：巅峰赛
    private String matchType;
    //赛事主队队伍id
    private String masterTeamId;
    //赛事客队队伍id
    private String guestTeamId;
    //赛事主队队伍名称
    private String masterteamName;
    //赛事客队队伍名称
    private String guestteamName;
    //赛事主队进球数
    private String mastergoal;
    //赛事客队进球数
    private String guestgoal;
    //赛事主队队标
    private String masterphoto;
    //赛事客队队标
    private String guestphoto;
    //赛事开赛时间
    private String startTime;
    //赛事地点
    private String place;
    //赛事进程id
    private String processId;

    /**
     * These codes follow a different order from MatchLiveInfoBean's liveStatus. Here 1 means
     * finished and 2 in progress; there 1 means live and 3 finished. Values cannot be copied
     * across unchanged.
     */
    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getMyTitle() {
        return myTitle;
    }

    public void setMyTitle(String myTitle) {
        this.myTitle = myTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * A String code with the same 0/1 meaning that MatchLiveInfoBean.matchType documents. Compare
     * it as text.
     */
    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestgoal() {
        return guestgoal;
    }

    public void setGuestgoal(String guestgoal) {
        this.guestgoal = guestgoal;
    }

    public String getGuestphoto() {
        return guestphoto;
    }

    public void setGuestphoto(String guestphoto) {
        this.guestphoto = guestphoto;
    }

    public String getGuestteamName() {
        return guestteamName;
    }

    public void setGuestteamName(String guestteamName) {
        this.guestteamName = guestteamName;
    }

    public String getMasterTeamId() {
        return masterTeamId;
    }

    public void setMasterTeamId(String masterTeamId) {
        this.masterTeamId = masterTeamId;
    }

    /**
     * The goal count is text, such as "2", and null when unset. Guard against null before parsing.
     */
    public String getMastergoal() {
        return mastergoal;
    }

    public void setMastergoal(String mastergoal) {
        this.mastergoal = mastergoal;
    }

    public String getMasterphoto() {
        return masterphoto;
    }

    public void setMasterphoto(String masterphoto) {
        this.masterphoto = masterphoto;
    }

    public String getMasterteamName() {
        return masterteamName;
    }

    public void setMasterteamName(String masterteamName) {
        this.masterteamName = masterteamName;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    /**
     * The start time is stored as given; no format is fixed or checked here.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
