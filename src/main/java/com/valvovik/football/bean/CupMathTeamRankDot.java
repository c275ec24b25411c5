/*
 * Pairs a group's name with its list of team rankings; serializing it also needs TeamRankingBean
 * to be Serializable, because the list's elements are written with it.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a cup with its team ranking.
 */
public class CupMathTeamRankDot implements Serializable {
    private String groupName;
    private List<TeamRankingBean> list;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<TeamRankingBean> getList() {
        return list;
    }

    public void setList(List<TeamRankingBean> list) {
        this.list = list;
    }
}
