/*
 * Serializable holder for the data of one person's profile page: player details, ability,
 * statistics list, follow relation, teams, honours, circle posts and two counters. Every field is
 * read and written through plain accessors with no checks, so any object or list stays null until
 * its setter is called, and lists are stored and returned by reference.
 */
package com.valvovik.football.adapter;

import com.valvovik.football.bean.AttentionBean;
import com.valvovik.football.bean.HonnorBean;
import com.valvovik.football.bean.PlayerAbilityBean;
import com.valvovik.football.bean.PlayerCircleNewsBean;
import com.valvovik.football.bean.PlayerDataListBean;
import com.valvovik.football.bean.PlayerInfoBean;
import com.valvovik.football.bean.TeamBean;

import java.io.Serializable;
import java.util.List;

public class PersonInfoBean implements Serializable {

    private PlayerInfoBean player;
    private PlayerAbilityBean ability;
    private PlayerDataListBean playerDataList;
    private AttentionBean follow;
    private List<TeamBean> teamList;
    private List<HonnorBean> honnor;
    /**
     * Circle posts for this person, exposed as getList/setList, with the same element type that
     * PersonInfoDynamicAdapter displays.
     */
    private List<PlayerCircleNewsBean> list;
    /**
     * Both counters default to 0 when their setters are never called.
     */
    private int followNums;  //关注数量
    private int fansNums;//粉丝数量


    public int getFansNums() {

        return fansNums;
    }

    public void setFansNums(int fansNums) {

        this.fansNums = fansNums;
    }

    public AttentionBean getFollow() {

        return follow;
    }

    /**
     * The parameter name differs from the field, but the value is stored in follow and returned by
     * getFollow.
     */
    public void setFollow(AttentionBean followBean) {

        this.follow = followBean;
    }

    public int getFollowNums() {

        return followNums;
    }

    public void setFollowNums(int followNums) {

        this.followNums = followNums;
    }


    public PlayerDataListBean getPlayerDataList() {

        return playerDataList;
    }

    public void setPlayerDataList(PlayerDataListBean playerDataList) {

        this.playerDataList = playerDataList;
    }


    public List<HonnorBean> getHonnor() {

        return honnor;
    }

    public void setHonnor(List<HonnorBean> honnor) {

        this.honnor = honnor;
    }

    public List<PlayerCircleNewsBean> getList() {

        return list;
    }

    public void setList(List<PlayerCircleNewsBean> list) {

        this.list = list;
    }


    public PlayerAbilityBean getAbility() {

        return ability;
    }

    public void setAbility(PlayerAbilityBean ability) {

        this.ability = ability;
    }

    public PlayerInfoBean getPlayer() {

        return player;
    }

    public void setPlayer(PlayerInfoBean player) {

        this.player = player;
    }

    public List<TeamBean> getTeamList() {

        return teamList;
    }

    public void setTeamList(List<TeamBean> teamList) {

        this.teamList = teamList;
    }


}
