/*
 * Carries the business fields of a push's EXTRA JSON, which JsonUtil.fromJson in MyPushReceiver
 * fills. msgType picks the screen a notification tap opens. Depending on that type, bussId is
 * passed on as an activity, schedule or process id. teamId goes to the activity, message list and
 * team screens. The class is Serializable, so an instance can travel inside an Intent or Bundle.
 */
package com.valvovik.football.receiver;

import java.io.Serializable;

public class PushMsgBean implements Serializable {
    /**
     * 业务Id
     */
    private String bussId;
    /**
     * 消息类型
     */
    private int msgType;

    /**
     * 球队Id
     */
    private String teamId;

    /**
     * 客队球队Id
     */
    private String visitTeamId;

    /**
     * 主队球队Id
     */
    private String homeTeamId;

    public String getBussId() {
        return bussId;
    }

    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getVisitTeamId() {
        return visitTeamId;
    }

    public void setVisitTeamId(String visitTeamId) {
        this.visitTeamId = visitTeamId;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }
}
