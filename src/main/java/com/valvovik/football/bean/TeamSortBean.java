/*
 * Pairs a team id with an int sort number. The sort number reads as 0 until set, and no check
 * keeps sort numbers unique or positive.
 */
package com.valvovik.football.bean;

/**
 * 自定义球队编号
 *
 */

public class TeamSortBean {
    private int sort;
    private String teamId;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
