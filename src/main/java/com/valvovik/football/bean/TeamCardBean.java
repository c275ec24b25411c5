/*
 * Holds a team summary card: team id, name and icon, two unfinished counts and the latest notice
 * text, each behind a plain getter and setter. Being Serializable, a whole card can be passed on
 * with Java serialization.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class TeamCardBean implements Serializable {
    private String teamId;
    private String teamName;
    private String icon;
    /**
     * Both unfinished counts are ints that read 0 when never set, so zero cannot tell an empty
     * count from a missing one.
     */
    private int unfinishedScheduleNum;
    private int unfinishedProcess;
    private String lastNotice;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUnfinishedScheduleNum() {
        return unfinishedScheduleNum;
    }

    public void setUnfinishedScheduleNum(int unfinishedScheduleNum) {
        this.unfinishedScheduleNum = unfinishedScheduleNum;
    }

    public int getUnfinishedProcess() {
        return unfinishedProcess;
    }

    public void setUnfinishedProcess(int unfinishedProcess) {
        this.unfinishedProcess = unfinishedProcess;
    }

    public String getLastNotice() {
        return lastNotice;
    }

    public void setLastNotice(String lastNotice) {
        this.lastNotice = lastNotice;
    }
}
