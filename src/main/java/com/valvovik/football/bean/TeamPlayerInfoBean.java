/*
 * Groups one team's id, an int captain flag and that team's player list. It only stores and
 * returns them.
 */
package com.valvovik.football.bean;

import java.util.List;

/**
 * The players of one team of a match; isCaptain 1 when the user leads it.
 */
public class TeamPlayerInfoBean {
    private String teamId;
    private int isCaptain;
    /**
     * The getter returns the very list object that was set, so changes to it show through this
     * bean; it is null if never set.
     */
    private List<PlayerInfoBean> playerInfoBeans;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public List<PlayerInfoBean> getPlayerInfoBeans() {
        return playerInfoBeans;
    }

    public void setPlayerInfoBeans(List<PlayerInfoBean> playerInfoBeans) {
        this.playerInfoBeans = playerInfoBeans;
    }
}
