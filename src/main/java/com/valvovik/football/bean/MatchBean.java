/*
 * Carries one match's settings as flat mutable state: place, organiser, sign-up and play times,
 * format settings such as rounds, grouping and knockout count, and status values. Every member is
 * a field with a plain getter and setter. No method checks that times are in order, that
 * knockoutNumber fits teamNumber, or that ids match names, so those rules are left to whoever
 * fills the object. Times and ids are strings, while counts, flags and status codes are ints that
 * read 0 until set.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the stream id follows the field
 * list; changing the fields breaks reading of objects written before the change.
 */
public class MatchBean implements Serializable {

    // 赛事城市编号
    private String cityId;

    // 赛事城市名称
    private String cityName;

    // 创建人编号
    private String creatorId;

    // 分组类型
    private int groupType;

    // 主办方联系
    private String hostContact;

    // 是否世界杯
    private int isWorldCupModel;

    // 小组晋级几个球队
    private int knockoutNumber;

    // 比赛开始时间
    private String matchBeginTime;

    // 赛事描述
    private String matchDetail;

    // 比赛结束时间
    private String matchEndTime;

    // 编号
    private String matchId;

    // 赛事名称
    private String matchName;

    // 是否需要审核
    private int matchReview;

    // 轮次
    private int matchRound;

    // 赛制
    private String matchRule;

    // 状态
    private int matchStatus;

    // 标题
    private String matchTitle;

    // 比赛类型
    private String matchType;

    // 人制
    private int peopleSystem;

    // 省份
    private String province;

    // 省份编码
    private String provinceId;

    /**
     * Free-form string with no length or content check; null until set.
     */
    private String reviewDetail;

    // 赛季名称
    private String season;

    // 赛季封面
    private String seasonLogo;

    // 报名开始时间
    private String signBeginTime;

    // 报名结束时间
    private String signEndTime;

    // 主办方单位
    private String sponsor;

    // 队伍数量
    private int teamNumber;

    // 淘汰方式
    private int weedOutType;

    /**
     * These accessors sit above the field they use; Java resolves fields regardless of declaration
     * order, so this compiles and returns the field's current value.
     */
    public int getOutLineStatus() {
        return outLineStatus;
    }

    public void setOutLineStatus(int outLineStatus) {
        this.outLineStatus = outLineStatus;
    }

    /**
     * An int that defaults to 0, like the other status and flag ints, so an unset value reads the
     * same as an explicit 0.
     */
    private int outLineStatus;

    public String getCityId () {
        return cityId;
    }

    public void setCityId (String cityId) {
        this.cityId = cityId;
    }

    public String getCityName () {
        return cityName;
    }

    public void setCityName (String cityName) {
        this.cityName = cityName;
    }

    public String getCreatorId () {
        return creatorId;
    }

    public void setCreatorId (String creatorId) {
        this.creatorId = creatorId;
    }

    public String getHostContact () {
        return hostContact;
    }

    public void setHostContact (String hostContact) {
        this.hostContact = hostContact;
    }

    public String getMatchBeginTime () {
        return matchBeginTime;
    }

    /**
     * Accepts any string; nothing here parses it into a date or compares it with matchEndTime, so
     * an end before the start is stored unchanged.
     */
    public void setMatchBeginTime (String matchBeginTime) {
        this.matchBeginTime = matchBeginTime;
    }

    public String getMatchDetail () {
        return matchDetail;
    }

    public void setMatchDetail (String matchDetail) {
        this.matchDetail = matchDetail;
    }

    public String getMatchEndTime () {
        return matchEndTime;
    }

    public void setMatchEndTime (String matchEndTime) {
        this.matchEndTime = matchEndTime;
    }

    public String getMatchId () {
        return matchId;
    }

    public void setMatchId (String matchId) {
        this.matchId = matchId;
    }

    public String getMatchName () {
        return matchName;
    }

    public void setMatchName (String matchName) {
        this.matchName = matchName;
    }

    public int getMatchReview () {
        return matchReview;
    }

    public void setMatchReview (int matchReview) {
        this.matchReview = matchReview;
    }

    public int getMatchRound () {
        return matchRound;
    }

    /**
     * No lower bound is checked; 0 is both the default and a value that can be stored.
     */
    public void setMatchRound (int matchRound) {
        this.matchRound = matchRound;
    }

    public String getMatchRule () {
        return matchRule;
    }

    public void setMatchRule (String matchRule) {
        this.matchRule = matchRule;
    }

    public int getMatchStatus () {
        return matchStatus;
    }

    public void setMatchStatus (int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchTitle () {
        return matchTitle;
    }

    public void setMatchTitle (String matchTitle) {
        this.matchTitle = matchTitle;
    }

    public String getMatchType () {
        return matchType;
    }

    public void setMatchType (String matchType) {
        this.matchType = matchType;
    }

    public int getPeopleSystem () {
        return peopleSystem;
    }

    public void setPeopleSystem (int peopleSystem) {
        this.peopleSystem = peopleSystem;
    }

    public String getProvince () {
        return province;
    }

    public void setProvince (String province) {
        this.province = province;
    }

    public String getProvinceId () {
        return provinceId;
    }

    public void setProvinceId (String provinceId) {
        this.provinceId = provinceId;
    }

    public String getReviewDetail () {
        return reviewDetail;
    }

    public void setReviewDetail (String reviewDetail) {
        this.reviewDetail = reviewDetail;
    }

    public String getSeason () {
        return season;
    }

    public void setSeason (String season) {
        this.season = season;
    }

    public String getSeasonLogo () {
        return seasonLogo;
    }

    public void setSeasonLogo (String seasonLogo) {
        this.seasonLogo = seasonLogo;
    }

    public String getSignBeginTime () {
        return signBeginTime;
    }

    /**
     * As with the match times, the sign-up window is held as raw strings with no check that it
     * closes before play begins.
     */
    public void setSignBeginTime (String signBeginTime) {
        this.signBeginTime = signBeginTime;
    }

    public String getSignEndTime () {
        return signEndTime;
    }

    public void setSignEndTime (String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getSponsor () {
        return sponsor;
    }

    public void setSponsor (String sponsor) {
        this.sponsor = sponsor;
    }

    public int getTeamNumber () {
        return teamNumber;
    }

    /**
     * No bound is enforced; zero or negative counts are stored as given.
     */
    public void setTeamNumber (int teamNumber) {
        this.teamNumber = teamNumber;
    }

    public int getGroupType () {
        return groupType;
    }

    public void setGroupType (int groupType) {
        this.groupType = groupType;
    }

    public int getWeedOutType () {
        return weedOutType;
    }

    public void setWeedOutType (int weedOutType) {
        this.weedOutType = weedOutType;
    }

    public int getIsWorldCupModel () {
        return isWorldCupModel;
    }

    /**
     * Takes an int rather than a boolean, so any int value is stored; nothing here limits it to
     * two states.
     */
    public void setIsWorldCupModel (int isWorldCupModel) {
        this.isWorldCupModel = isWorldCupModel;
    }

    public int getKnockoutNumber () {
        return knockoutNumber;
    }

    /**
     * Not checked against teamNumber or groupType; a value larger than a group's size is kept as
     * given.
     */
    public void setKnockoutNumber (int knockoutNumber) {
        this.knockoutNumber = knockoutNumber;
    }

}
