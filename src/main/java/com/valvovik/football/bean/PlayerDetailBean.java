/*
 * Groups everything shown for one player into one object: basic info, aggregated statistics, the
 * team list, ability data and the honnor list. Every getter returns its field as stored, so any
 * part, including either list, is null until its setter has been called.
 */
package com.valvovik.football.bean;

import java.util.List;

public class PlayerDetailBean {

    private PlayerInfoBean player;
    private PlayerDataListBean playerDataList;
    private List<TeamBean> teamList;
    private PlayerAbilityBean ability;
    private List<HonnorBean> honnor;

    public PlayerInfoBean getPlayer() {
        return player;
    }

    public void setPlayer(PlayerInfoBean player) {
        this.player = player;
    }

    public PlayerDataListBean getPlayerDataList() {
        return playerDataList;
    }

    public void setPlayerDataList(PlayerDataListBean playerDataList) {
        this.playerDataList = playerDataList;
    }

    public List<TeamBean> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<TeamBean> teamList) {
        this.teamList = teamList;
    }


    public PlayerAbilityBean getAbility() {
        return ability;
    }

    public void setAbility(PlayerAbilityBean ability) {
        this.ability = ability;
    }

    public List<HonnorBean> getHonnor() {
        return honnor;
    }

    public void setHonnor(List<HonnorBean> honnor) {
        this.honnor = honnor;
    }
}
