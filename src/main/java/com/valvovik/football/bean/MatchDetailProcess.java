/*
 * Bundles a curGroup string, a groupList of strings, a judgeAllProcessOver int, and lists of
 * CupMatchProcessBean and MatchTeamCheckBean entries. It only stores references; nothing here
 * checks that curGroup appears in groupList or filters the process list by group.
 */
package com.valvovik.football.bean;

import java.util.List;

/**
 * 赛事(分组、赛制)
 */

public class MatchDetailProcess {

    private String curGroup;

    /**
     * An int that defaults to 0; nothing here derives it from the process list, so it must be set
     * in step with that list.
     */
    private int judgeAllProcessOver;

    private List<String> groupList;

    private List<CupMatchProcessBean> matchProcessDtoList;

    private List<MatchTeamCheckBean> matchTeamDtoList;

    public String getCurGroup() {
        return curGroup;
    }

    public void setCurGroup(String curGroup) {
        this.curGroup = curGroup;
    }

    public int getJudgeAllProcessOver() {
        return judgeAllProcessOver;
    }

    public void setJudgeAllProcessOver(int judgeAllProcessOver) {
        this.judgeAllProcessOver = judgeAllProcessOver;
    }

    public List<String> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public List<CupMatchProcessBean> getMatchProcessDtoList() {
        return matchProcessDtoList;
    }

    public void setMatchProcessDtoList(
            List<CupMatchProcessBean> matchProcessDtoList) {
        this.matchProcessDtoList = matchProcessDtoList;
    }

    public List<MatchTeamCheckBean> getMatchTeamDtoList() {
        return matchTeamDtoList;
    }

    public void setMatchTeamDtoList(
            List<MatchTeamCheckBean> matchTeamDtoList) {
        this.matchTeamDtoList = matchTeamDtoList;
    }

}
