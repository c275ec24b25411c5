/*
 * Gathers a team view into one serializable object: team stats, team details, honors, match
 * groups, players, schedule, a schedule message, unread counts and captain and membership flags.
 * Each property has a plain getter and setter. The matchList and scheduleList getters substitute a
 * new empty ArrayList when the field is null, while honnor and playerList return null as stored.
 * The nested SheduleMsg and TbTeamDataDtoBean hold the schedule message and the team statistics
 * and are Serializable too. The whole graph serializes only if TeamBean, HonnorBean, ProcessBean,
 * PlayerInfoBean and ScheduleListBean are also Serializable.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineTeamBean implements Serializable{

    /*--------------------------------------我的球队数据统计--------------------------------------------------*/
    private TbTeamDataDtoBean tbTeamDataDto;
    /*--------------------------------------我的球队信息--------------------------------------------------------*/
    private TeamBean teamDto;
    /*--------------------------------------荣誉墙列表--------------------------------------------------------*/
    private List<HonnorBean> honnor ;
    /*---------------------------球队所在赛事组列表---------------------------------*/
    private List<ProcessBean> matchList;
    /*---------------------------本队球员列表-----------------------------------------*/
    private List<PlayerInfoBean> playerList;
    /*-------------------我的赛程列表----------------------------*/
    private List<ScheduleListBean> scheduleList;
    /*-------------------赛程消息----------------------------*/
    private SheduleMsg sheduleMsg;
    /*--------------------------球队未读消息数---------------------------*/
    private int teamNotReadMsgNum;
    /*--------------------------约战未读消息数---------------------------*/
    private int warNotReadMsgNum;
    /*---------------------我是不是队长--------------*/
    private String isCaptain;
    /**
     * isCaptainOfAnyTeam is a String flag kept separately from isCaptain, and nothing here keeps
     * the two consistent.
     */
    private String isCaptainOfAnyTeam;



    /**
     * isInTeam is likewise a free String flag that reads null when unset.
     */
    private String isInTeam;

    /**
     * Returned as stored, so a never-set flag is null and any test on it must handle null.
     */
    public String getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(String isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getIsCaptainOfAnyTeam() {
        return isCaptainOfAnyTeam;
    }

    public void setIsCaptainOfAnyTeam(String isCaptainOfAnyTeam) {
        this.isCaptainOfAnyTeam = isCaptainOfAnyTeam;
    }

    public String getIsInTeam() {
        return isInTeam;
    }

    public void setIsInTeam(String isInTeam) {
        this.isInTeam = isInTeam;
    }

    public TbTeamDataDtoBean getTbTeamDataDto() {
        return tbTeamDataDto;
    }

    public void setTbTeamDataDto(TbTeamDataDtoBean tbTeamDataDto) {
        this.tbTeamDataDto = tbTeamDataDto;
    }

    public TeamBean getTeamDto() {
        return teamDto;
    }

    public void setTeamDto(TeamBean teamDto) {
        this.teamDto = teamDto;
    }

    /**
     * Unlike getMatchList, this returns the stored reference, which is null when no honors were
     * set. Iterating it without a check throws NullPointerException.
     */
    public List<HonnorBean> getHonnor() {
        return honnor;
    }

    public void setHonnor(List<HonnorBean> honnor) {
        this.honnor = honnor;
    }

    /**
     * When matchList is null, each call builds a fresh empty list. Items added to that list are
     * lost, because two calls give two different lists and the field stays null. When matchList is
     * set, the stored list itself is returned, so changes to it change this bean.
     */
    public List<ProcessBean> getMatchList() {
        return matchList == null?new ArrayList<ProcessBean>():matchList;
    }

    public void setMatchList(List<ProcessBean> matchList) {
        this.matchList = matchList;
    }

    /**
     * Returns the stored list or null; there is no empty-list substitute here.
     */
    public List<PlayerInfoBean> getPlayerList() {
        return playerList;
    }

    public void setPlayerList(List<PlayerInfoBean> playerList) {
        this.playerList = playerList;
    }

    /**
     * Follows the same rule as getMatchList: a null field yields a new, detached empty list on
     * each call.
     */
    public List<ScheduleListBean> getScheduleList() {
        return scheduleList==null?new ArrayList<ScheduleListBean>():scheduleList;
    }

    public void setScheduleList(List<ScheduleListBean> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public SheduleMsg getSheduleMsg() {
        return sheduleMsg;
    }

    public void setSheduleMsg(SheduleMsg sheduleMsg) {
        this.sheduleMsg = sheduleMsg;
    }

    /**
     * Unread counts are ints, so an unset value reads 0, the same as having no unread messages.
     */
    public int getTeamNotReadMsgNum() {
        return teamNotReadMsgNum;
    }

    public void setTeamNotReadMsgNum(int teamNotReadMsgNum) {
        this.teamNotReadMsgNum = teamNotReadMsgNum;
    }

    public int getWarNotReadMsgNum() {
        return warNotReadMsgNum;
    }

    public void setWarNotReadMsgNum(int warNotReadMsgNum) {
        this.warNotReadMsgNum = warNotReadMsgNum;
    }

    /**
     * Holds a schedule message and its id. msg is returned as stored, but msgId is mapped from
     * null to "".
     */
    public static class SheduleMsg implements Serializable{
        private String msg;
        //消息中心中的消息id
        private String msgId;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Null maps to "", so a missing message id looks the same as an empty one. Check isEmpty()
         * before using the id to find a message.
         */
        public String getMsgId() {
            return msgId==null?"":msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
    }
    /**
     * Team statistics kept as Strings with no numeric check: totals, averages and ratios alike.
     * Any arithmetic needs parsing and must handle null, since these getters return fields as
     * stored.
     */
    public static class TbTeamDataDtoBean implements Serializable{


        /*------------------球队总场次---------------------*/
        private String totalNumber;
        /*------------------平均助攻数（个/场）---------------------*/
        private String avgAssists;
        /*------------------平均进球数（球/场）---------------------*/
        private String avgGoal;
        /*------------------平均红牌数（牌/场）---------------------*/
        private String avgRedCard;
        /*------------------平均黄牌数（牌/场）---------------------*/
        private String avgYellowCard;
        /*------------------总助攻数---------------------*/
        private String assists;
        /*------------------负率---------------------*/
        private String failRatio;
        /*------------------平率---------------------*/
        private String flatRatio;
        /*------------------总进球数---------------------*/
        private String goal;
        /*------------------总失球数---------------------*/
        private String lostBalls;
        /*------------------净胜球数---------------------*/
        private String netVictoryNums;
        /*------------------红牌数---------------------*/
        private String redCard;
        /*------------------胜率---------------------*/
        private String winRatio;
        /*------------------黄牌数---------------------*/
        private String yellowCard;

        /**
         * Averages are stored, never computed here. With totalNumber "10" and goal "25", the
         * average would be 2.5, but avgGoal holds only what was set and can disagree.
         */
        public String getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public String getAvgAssists() {
            return avgAssists;
        }

        public void setAvgAssists(String avgAssists) {
            this.avgAssists = avgAssists;
        }

        public String getAvgGoal() {
            return avgGoal;
        }

        public void setAvgGoal(String avgGoal) {
            this.avgGoal = avgGoal;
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

        public String getAssists() {
            return assists;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        /**
         * Win, draw and loss ratios are three independent Strings. Nothing checks that they add up
         * or share a format.
         */
        public String getFailRatio() {
            return failRatio;
        }

        public void setFailRatio(String failRatio) {
            this.failRatio = failRatio;
        }

        public String getFlatRatio() {
            return flatRatio;
        }

        public void setFlatRatio(String flatRatio) {
            this.flatRatio = flatRatio;
        }

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public String getLostBalls() {
            return lostBalls;
        }

        public void setLostBalls(String lostBalls) {
            this.lostBalls = lostBalls;
        }

        /**
         * Net goal difference is stored rather than derived. With goal "8" and lostBalls "5" the
         * difference would be 3, but only the value set through the setter is returned.
         */
        public String getNetVictoryNums() {
            return netVictoryNums;
        }

        public void setNetVictoryNums(String netVictoryNums) {
            this.netVictoryNums = netVictoryNums;
        }

        public String getRedCard() {
            return redCard;
        }

        public void setRedCard(String redCard) {
            this.redCard = redCard;
        }

        public String getWinRatio() {
            return winRatio;
        }

        public void setWinRatio(String winRatio) {
            this.winRatio = winRatio;
        }

        public String getYellowCard() {
            return yellowCard;
        }

        public void setYellowCard(String yellowCard) {
            this.yellowCard = yellowCard;
        }
    }
}
