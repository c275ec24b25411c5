/*
 * Holds one match's live-broadcast data as a mutable, serializable record: team identity and kit,
 * scores, half times, status codes and feature switches. Each field has a getter and setter that
 * read and write it directly, with no validation, conversion or defaults. Unset String fields
 * therefore read back as null, and unset numbers read back as 0. No method depends on another or
 * on call order. All fields are Strings or primitives, so Java serialization writes the whole
 * object without needing other types to be Serializable.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * 每场比赛的直播信息
 */
public class MatchLiveInfoBean implements Serializable {
    // 流程组ID
    private String processId;

    // 上半场开始时间
    private String firstHalfTime;

    // 下半场开始时间
    private String lastHalfTime;

    /**
     * Score text is kept apart from masterScore and guestScore. Nothing here keeps the String and
     * the two ints in step, so a writer must update each one that readers rely on.
     */
    private String score;
    // 直播日期，格式:yyyyMMdd
    private String liveDate;
    // 直播状态;1,直播中,2即将直播;3已完成,0未开始直播
    private int liveStatus;
    // 直播id
    private String liveId;

    // 主队足球衣颜色
    private String masterTeamClothesColor;
    //主队队名
    private String masterTeamName;
    // 主队队伍id
    private String masterTeamId;
    // 主队队伍logo,后缀地址
    private String masterTeamLogo;

    // 客队足球衣颜色
    private String guestTeamClotherColor;
    // 客队队名
    private String guestTeamName;
    // 客队队伍id
    private String guestTeamId;
    // 客队队伍logo,后缀地址
    private String guestTeamLogo;
    // 一场比赛的主队分数
    private int masterScore;
    // 一场比赛的客队分数
    private int guestScore;

    // 赛事id
    private String matchId;
    // 赛事名称
    private String matchName;
    // 赛事类型；0：常规赛，1：巅峰赛
    private String matchType;
    // 赛事地址
    private String matchAddress;

    // 精彩片段起始时间
    private String wonderfulMoment;

    // 直播进程组
    private String processGroup;

    // 上半场下半场标志；0是上半场，1是下半场
    private String firstAndLastFlag;
    // 直播滚动号，用作查询最新数据
    private String rotationId;

    // 上半场时间
    private long firstTime;
    // 下半场时间
    private long lastTime;
    // 0：不允许发弹幕，1：允许发弹幕
    private String isAllowBarrage;
    // 到时是否推送消息 0:不通知 1：通知
    private String rockonByTimwTime;
    /**
     * Season value, stored and returned exactly as given, with no format check.
     */
    private String season;


    /**
     * The flag is a String, so it must be compared as text, for example "1".equals(flag), not as a
     * number. It is null when never set.
     */
    public String getFirstAndLastFlag() {
        return firstAndLastFlag;
    }

    public void setFirstAndLastFlag(String firstAndLastFlag) {
        this.firstAndLastFlag = firstAndLastFlag;
    }

    public String getFirstHalfTime() {
        return firstHalfTime;
    }

    public void setFirstHalfTime(String firstHalfTime) {
        this.firstHalfTime = firstHalfTime;
    }

    /**
     * firstTime is a long kept apart from the String firstHalfTime. Neither is derived from the
     * other, and an unset value reads 0.
     */
    public long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    /**
     * The score is a primitive, so a bean whose score was never set reports 0 goals, which looks
     * the same as a real score of 0.
     */
    public int getGuestScore() {
        return guestScore;
    }

    public void setGuestScore(int guestScore) {
        this.guestScore = guestScore;
    }

    public String getGuestTeamClotherColor() {
        return guestTeamClotherColor;
    }

    public void setGuestTeamClotherColor(String guestTeamClotherColor) {
        this.guestTeamClotherColor = guestTeamClotherColor;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    /**
     * The barrage switch is a String code, not a boolean. Any value other than the listed codes is
     * stored unchanged.
     */
    public String getIsAllowBarrage() {
        return isAllowBarrage;
    }

    public void setIsAllowBarrage(String isAllowBarrage) {
        this.isAllowBarrage = isAllowBarrage;
    }

    public String getLastHalfTime() {
        return lastHalfTime;
    }

    public void setLastHalfTime(String lastHalfTime) {
        this.lastHalfTime = lastHalfTime;
    }

    /**
     * lastTime works like firstTime for the second half: it is independent of lastHalfTime and
     * starts at 0.
     */
    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * The date string is stored as given; the yyyyMMdd shape noted on the field is not checked
     * here.
     */
    public String getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * liveStatus is an int, so a never-set bean reports 0, which the field's code list treats as
     * not yet live.
     */
    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getMasterScore() {
        return masterScore;
    }

    public void setMasterScore(int masterScore) {
        this.masterScore = masterScore;
    }

    public String getMasterTeamClothesColor() {
        return masterTeamClothesColor;
    }

    public void setMasterTeamClothesColor(String masterTeamClothesColor) {
        this.masterTeamClothesColor = masterTeamClothesColor;
    }

    public String getMasterTeamId() {
        return masterTeamId;
    }

    public void setMasterTeamId(String masterTeamId) {
        this.masterTeamId = masterTeamId;
    }

    public String getMasterTeamLogo() {
        return masterTeamLogo;
    }

    public void setMasterTeamLogo(String masterTeamLogo) {
        this.masterTeamLogo = masterTeamLogo;
    }

    public String getMasterTeamName() {
        return masterTeamName;
    }

    public void setMasterTeamName(String masterTeamName) {
        this.masterTeamName = masterTeamName;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public void setMatchAddress(String matchAddress) {
        this.matchAddress = matchAddress;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    /**
     * matchType is a String code, so compare it as text; "1" and a numeric 1 do not match with
     * equals.
     */
    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getProcessGroup() {
        return processGroup;
    }

    public void setProcessGroup(String processGroup) {
        this.processGroup = processGroup;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getRockonByTimwTime() {
        return rockonByTimwTime;
    }

    public void setRockonByTimwTime(String rockonByTimwTime) {
        this.rockonByTimwTime = rockonByTimwTime;
    }

    /**
     * rotationId is kept as a String, and nothing here orders or compares successive values.
     */
    public String getRotationId() {
        return rotationId;
    }

    public void setRotationId(String rotationId) {
        this.rotationId = rotationId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getWonderfulMoment() {
        return wonderfulMoment;
    }

    public void setWonderfulMoment(String wonderfulMoment) {
        this.wonderfulMoment = wonderfulMoment;
    }
}
