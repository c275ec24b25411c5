/*
 * Holds one row of a player leaderboard: id, name, photo file id, team name, and totals for goals,
 * assists, cards and gandaNums. All values, counts included, are Strings with plain accessors that
 * return null when unset. Sorting rows by goal therefore needs parsing and a null check, because a
 * string comparison puts "10" before "9".
 */
package com.valvovik.football.bean;

import java.io.Serializable;

//球员射手/助攻榜单
public class PlayerRankingBean implements Serializable {


    /**
     * assists : 助攻个数
     * gandaNums : 赶得来个数
     * goal : 进球总数
     * playerId : 球员id
     * playerName : 球员姓名
     * playerPhoto : 球员头像 文件ID
     * redCard : 红卡总数
     * teamName : 球队名称
     * yellowCard : 黄卡总数
     */

    private String assists;
    private String gandaNums;
    private String goal;
    private String playerId;
    private String playerName;
    private String playerPhoto;
    private String redCard;
    private String teamName;
    private String yellowCard;

    /**
     * Unlike the per-player rows in PlayerDataBean, these getters pass null through unchanged, so
     * text views bound to them need a fallback.
     */
    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getGandaNums() {
        return gandaNums;
    }

    public void setGandaNums(String gandaNums) {
        this.gandaNums = gandaNums;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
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

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }

    public String getRedCard() {
        return redCard;
    }

    public void setRedCard(String redCard) {
        this.redCard = redCard;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(String yellowCard) {
        this.yellowCard = yellowCard;
    }
}
