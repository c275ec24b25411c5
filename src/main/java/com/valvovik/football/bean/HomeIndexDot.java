/*
 * Serializable holder of several int counters and three lists of TeamCardBean, BannerBean and
 * MatchBean entries, each with a plain getter and setter. The list getters return the field as is,
 * so any list may be null when never set, while the counters read 0 instead.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

public class HomeIndexDot implements Serializable {

    /**
     * The counters are primitive ints, so a missing value reads 0, the same as a real zero.
     */
    private int unreadNum;
    private int warNotReadMsgNum;
    private int teamNum;
    private int teamNotReadMsgNum;
    /**
     * Lists are stored and returned by reference, so changes to a returned list change this bean.
     */
    private List<TeamCardBean> tbMineTeamDtoList;

    /**
     * Null until it is set; no getter here substitutes an empty list.
     */
    private List<BannerBean> tbBannerDtoList;

    private List<MatchBean> matchDtoList;
    private int notReadNoticeNum;
    private int notReadSystemNum;

    public List<TeamCardBean> getTbMineTeamDtoList() {
        return tbMineTeamDtoList;
    }

    public void setTbMineTeamDtoList(List<TeamCardBean> tbMineTeamDtoList) {
        this.tbMineTeamDtoList = tbMineTeamDtoList;
    }

    public List<BannerBean> getTbBannerDtoList() {
        return tbBannerDtoList;
    }

    public void setTbBannerDtoList(List<BannerBean> tbBannerDtoList) {
        this.tbBannerDtoList = tbBannerDtoList;
    }

    public List<MatchBean> getMatchDtoList() {
        return matchDtoList;
    }

    public void setMatchDtoList(List<MatchBean> matchDtoList) {
        this.matchDtoList = matchDtoList;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public int getWarNotReadMsgNum() {
        return warNotReadMsgNum;
    }

    public void setWarNotReadMsgNum(int warNotReadMsgNum) {
        this.warNotReadMsgNum = warNotReadMsgNum;
    }

    public int getTeamNotReadMsgNum() {
        return teamNotReadMsgNum;
    }

    public void setTeamNotReadMsgNum(int teamNotReadMsgNum) {
        this.teamNotReadMsgNum = teamNotReadMsgNum;
    }

    public int getNotReadNoticeNum() {
        return notReadNoticeNum;
    }

    public void setNotReadNoticeNum(int notReadNoticeNum) {
        this.notReadNoticeNum = notReadNoticeNum;
    }

    public int getNotReadSystemNum() {
        return notReadSystemNum;
    }

    public void setNotReadSystemNum(int notReadSystemNum) {
        this.notReadSystemNum = notReadSystemNum;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

}
