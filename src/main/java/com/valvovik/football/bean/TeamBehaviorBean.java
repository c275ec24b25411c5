/*
 * Holds one team behaviour record: the applying player, the team and user ids, the initWarTeam and
 * mineTeam names and logos, and the action's code, description, place, time and result, plus an
 * effective flag and a business record id. Every field has a plain getter and setter with no
 * defaults or checks. The String fields return null until set, while bussId and effective, the
 * only ints, read 0 until set. Implementing Serializable lets a record go through Java
 * serialization as one object.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class TeamBehaviorBean implements Serializable{
    /**
     * actCode : 行为事项code
     * actDesc : 行为事项描述
     * actPlace : 行为事项站位
     * actResult : 行为事项结果
     * actResultMsg : 行为事项结果描述
     * actTime : 行为事项时间（分钟）
     * applyPlayerId : 申请球员id（域外引用）
     * applyPlayerName : 申请球员姓名（域外引用）
     * behaviorDesc : 行为描述
     * behaviorId : 行为id
     * behaviorType : 1 行为类型
     * bussId : 业务记录id
     * captian : 是否队长
     * createTime : 行为时间
     * effective : 是否有效（1有效0无效）
     * initWarTeamLogo : 发起方球队头像
     * initWarTeamName : 发起方球队名称
     * mineTeamId : 己方球队id
     * mineTeamLogo : 己方球队头像
     * mineTeamName : 己方球队名称
     * playerPhoto : 球员头像
     * teamId : 球队id
     * userId : 用户id（域外引用）
     */

    private String actCode;
    private String actDesc;
    private String actPlace;
    private String actResult;
    private String actResultMsg;
    /**
     * A String rather than a number, so ordering records by it needs parsing; as text, "9" sorts
     * after "10".
     */
    private String actTime;
    private String applyPlayerId;
    private String applyPlayerName;
    private String behaviorDesc;
    private String behaviorId;
    private String behaviorType;
    /**
     * Stored as an int although the other ids in this class are Strings. Matching it against a
     * String id needs a conversion such as String.valueOf(getBussId()).
     */
    private int bussId;
    private String captian;
    private String createTime;
    /**
     * Because this is a primitive, an absent value cannot be told apart from an explicit 0.
     */
    private int effective;
    private String initWarTeamLogo;
    private String initWarTeamName;
    private String mineTeamLogo;
    private String mineTeamName;
    private String playerPhoto;
    private String teamId;
    private String userId;
    private String mineTeamId;

    public String getMineTeamId() {
        return mineTeamId;
    }

    public void setMineTeamId(String mineTeamId) {
        this.mineTeamId = mineTeamId;
    }

    /**
     * May return null, so compare with the expected literal on the left of equals rather than
     * calling equals on the result.
     */
    public String getCaptian() {
        return captian;
    }

    public void setCaptian(String captian) {
        this.captian = captian;
    }

    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    public String getActPlace() {
        return actPlace;
    }

    public void setActPlace(String actPlace) {
        this.actPlace = actPlace;
    }

    public String getActResult() {
        return actResult;
    }

    public void setActResult(String actResult) {
        this.actResult = actResult;
    }

    public String getActResultMsg() {
        return actResultMsg;
    }

    public void setActResultMsg(String actResultMsg) {
        this.actResultMsg = actResultMsg;
    }

    public String getActTime() {
        return actTime;
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    public String getApplyPlayerId() {
        return applyPlayerId;
    }

    public void setApplyPlayerId(String applyPlayerId) {
        this.applyPlayerId = applyPlayerId;
    }

    public String getApplyPlayerName() {
        return applyPlayerName;
    }

    public void setApplyPlayerName(String applyPlayerName) {
        this.applyPlayerName = applyPlayerName;
    }

    public String getBehaviorDesc() {
        return behaviorDesc;
    }

    public void setBehaviorDesc(String behaviorDesc) {
        this.behaviorDesc = behaviorDesc;
    }

    /**
     * Returned as stored; nothing in this class checks that behaviorId, bussId or userId are set
     * or unique.
     */
    public String getBehaviorId() {
        return behaviorId;
    }

    public void setBehaviorId(String behaviorId) {
        this.behaviorId = behaviorId;
    }

    public String getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public int getBussId() {
        return bussId;
    }

    public void setBussId(int bussId) {
        this.bussId = bussId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEffective() {
        return effective;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }

    public String getInitWarTeamLogo() {
        return initWarTeamLogo;
    }

    public void setInitWarTeamLogo(String initWarTeamLogo) {
        this.initWarTeamLogo = initWarTeamLogo;
    }

    public String getInitWarTeamName() {
        return initWarTeamName;
    }

    public void setInitWarTeamName(String initWarTeamName) {
        this.initWarTeamName = initWarTeamName;
    }

    public String getMineTeamLogo() {
        return mineTeamLogo;
    }

    public void setMineTeamLogo(String mineTeamLogo) {
        this.mineTeamLogo = mineTeamLogo;
    }

    public String getMineTeamName() {
        return mineTeamName;
    }

    public void setMineTeamName(String mineTeamName) {
        this.mineTeamName = mineTeamName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Returned as stored, and it may be null when no user id was set on the record.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
