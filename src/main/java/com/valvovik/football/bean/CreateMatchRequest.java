/*
 * Holds every field of the competition form as a String and is turned into JSON as a whole. Only
 * getters and setters are here, with no defaults and no checks on values or their order, so an
 * unset field stays null. How the JSON library treats null fields decides whether such a field is
 * left out or sent as null.
 */
package com.valvovik.football.bean;

/**
 * The competition form, sent as JSON under "matchDtoJson".
 */
public class CreateMatchRequest {
    /**
     * Choice codes are Strings here, so number-like choices must be set as their text form.
     */
    private String matchType;
    private String matchName;
    private String season;
    private String seasonLogo;
    private String sponsor;
    private String hostContact;
    /**
     * Same String type as the ids in CityBean and its CityListBean, so a picked province and city
     * can be copied over unchanged.
     */
    private String provinceId;
    private String cityId;
    private String matchRule;
    private String groupType;
    private String weedOutType;
    private String peopleSystem;
    /**
     * Sent as text; the count is neither parsed nor bounded here.
     */
    private String teamNumber;
    /**
     * All four times are plain text with no format enforced here, and nothing in this class checks
     * that signing ends before the match begins or that each window starts before it ends.
     */
    private String signBeginTime;
    private String signEndTime;
    private String matchBeginTime;
    private String matchEndTime;
    /**
     * Free text, taken as entered.
     */
    private String matchDetail;

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getSeasonLogo() {
        return seasonLogo;
    }

    public void setSeasonLogo(String seasonLogo) {
        this.seasonLogo = seasonLogo;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getHostContact() {
        return hostContact;
    }

    public void setHostContact(String hostContact) {
        this.hostContact = hostContact;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getMatchRule() {
        return matchRule;
    }

    public void setMatchRule(String matchRule) {
        this.matchRule = matchRule;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getWeedOutType() {
        return weedOutType;
    }

    public void setWeedOutType(String weedOutType) {
        this.weedOutType = weedOutType;
    }

    public String getPeopleSystem() {
        return peopleSystem;
    }

    public void setPeopleSystem(String peopleSystem) {
        this.peopleSystem = peopleSystem;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public String getSignBeginTime() {
        return signBeginTime;
    }

    public void setSignBeginTime(String signBeginTime) {
        this.signBeginTime = signBeginTime;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public String getMatchBeginTime() {
        return matchBeginTime;
    }

    public void setMatchBeginTime(String matchBeginTime) {
        this.matchBeginTime = matchBeginTime;
    }

    public String getMatchEndTime() {
        return matchEndTime;
    }

    public void setMatchEndTime(String matchEndTime) {
        this.matchEndTime = matchEndTime;
    }

    public String getMatchDetail() {
        return matchDetail;
    }

    public void setMatchDetail(String matchDetail) {
        this.matchDetail = matchDetail;
    }
}
