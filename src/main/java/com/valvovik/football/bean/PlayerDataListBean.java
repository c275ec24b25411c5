/*
 * Carries one player's aggregated statistics, with whole-number totals as int fields and averages
 * as Strings, each behind a plain getter and setter with no null handling. The int fields read 0
 * until set, while the average fields read null until set, so callers must handle the two kinds
 * differently.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class PlayerDataListBean implements Serializable {
    /**
     * firstStartNums : 首发次数
     * substitutesNums : 替补次数
     * goal : 进球数
     * assists : 助攻数
     * redCard : 红卡数
     * yellowCard : 黄卡数
     * avgGoal : 平均进球数
     * avgAssists : 平均助攻数
     * avgRedCard : 平均红卡数
     * avgYellowCard : 平均黄卡数
     * totalFieldNums : 总出场次数
     */

    private int firstStartNums;
    private int substitutesNums;
    private int goal;
    private int assists;
    private int redCard;
    private int yellowCard;
    /**
     * Averages are kept as text exactly as they were set, so their decimal places and rounding
     * come from whoever fills the bean. Nothing here computes them from goal or the appearance
     * counts.
     */
    private String avgGoal;
    private String avgAssists;
    private String avgRedCard;
    private String avgYellowCard;
    /**
     * Set independently of firstStartNums and substitutesNums, and nothing in this class keeps it
     * equal to their sum. For example, 3 starts and 2 substitute appearances need not give 5 here.
     */
    private int totalFieldNums;

    public int getFirstStartNums() {
        return firstStartNums;
    }

    public void setFirstStartNums(int firstStartNums) {
        this.firstStartNums = firstStartNums;
    }

    public int getSubstitutesNums() {
        return substitutesNums;
    }

    public void setSubstitutesNums(int substitutesNums) {
        this.substitutesNums = substitutesNums;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getRedCard() {
        return redCard;
    }

    public void setRedCard(int redCard) {
        this.redCard = redCard;
    }

    public int getYellowCard() {
        return yellowCard;
    }

    public void setYellowCard(int yellowCard) {
        this.yellowCard = yellowCard;
    }

    public String getAvgGoal() {
        return avgGoal;
    }

    public void setAvgGoal(String avgGoal) {
        this.avgGoal = avgGoal;
    }

    public String getAvgAssists() {
        return avgAssists;
    }

    public void setAvgAssists(String avgAssists) {
        this.avgAssists = avgAssists;
    }

    public String getAvgRedCard() {
        return avgRedCard;
    }

    public void setAvgRedCard(String avgRedCard) {
        this.avgRedCard = avgRedCard;
    }

    public String getAvgYellowCard() {
        return avgYellowCard;
    }

    public void setAvgYellowCard(String avgYellowCard) {
        this.avgYellowCard = avgYellowCard;
    }

    public int getTotalFieldNums() {
        return totalFieldNums;
    }

    public void setTotalFieldNums(int totalFieldNums) {
        this.totalFieldNums = totalFieldNums;
    }
}
