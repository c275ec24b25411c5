/*
 * Holds one recruitment post carrying both a team side (id, name, logo, headcount, photo list) and
 * a player side (id, name, image, photo list, position), then location, introduction text,
 * creation time, phone and two join flags. Each member is a plain getter and setter; nothing
 * clears or checks the side that recruitType does not call for, so readers choose fields by that
 * code themselves. Both photo lists are stored and returned as the same reference, so edits
 * through a returned list show in the bean. Java serialization succeeds only if the list
 * implementations and AttachListBean are themselves serializable.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A transfer-market post; recruitType 1 a team looks for players, 2 a player for a team.
 */
public class RecruitBean implements Serializable {
    private String id;
    private int recruitType;
    /**
     * An int with no meaning defined in this class; it reads 0 when never set.
     */
    private int upFrame;
    private String teamId;
    private String teamName;
    private String teamLogo;
    /**
     * Headcount kept as a string, so counting or comparing needs parsing by the caller.
     */
    private String teamAllPeopleNum;
    /**
     * Null until set; the bean does not replace a null list with an empty one, so readers must
     * check before iterating.
     */
    private List<AttachListBean> teamPhotoUrl;
    private String playerId;
    private String playerName;
    private String playerImg;
    private List<AttachListBean> playerPhotoUrl;
    private String position;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String introduce;
    /**
     * Stored as text that the class never parses, so ordering by it compares characters rather
     * than times.
     */
    private String createTimeFormat;
    private String telephone;
    /**
     * Both join flags are strings, unlike the int recruitType and upFrame, so they are compared as
     * text, and null differs from any value.
     */
    private String isInviteJoin;
    private String isAppJoin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(int recruitType) {
        this.recruitType = recruitType;
    }

    public int getUpFrame() {
        return upFrame;
    }

    public void setUpFrame(int upFrame) {
        this.upFrame = upFrame;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamAllPeopleNum() {
        return teamAllPeopleNum;
    }

    public void setTeamAllPeopleNum(String teamAllPeopleNum) {
        this.teamAllPeopleNum = teamAllPeopleNum;
    }

    public List<AttachListBean> getTeamPhotoUrl() {
        return teamPhotoUrl;
    }

    public void setTeamPhotoUrl(List<AttachListBean> teamPhotoUrl) {
        this.teamPhotoUrl = teamPhotoUrl;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerImg() {
        return playerImg;
    }

    public void setPlayerImg(String playerImg) {
        this.playerImg = playerImg;
    }

    public List<AttachListBean> getPlayerPhotoUrl() {
        return playerPhotoUrl;
    }

    public void setPlayerPhotoUrl(List<AttachListBean> playerPhotoUrl) {
        this.playerPhotoUrl = playerPhotoUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIsInviteJoin() {
        return isInviteJoin;
    }

    public void setIsInviteJoin(String isInviteJoin) {
        this.isInviteJoin = isInviteJoin;
    }

    public String getIsAppJoin() {
        return isAppJoin;
    }

    public void setIsAppJoin(String isAppJoin) {
        this.isAppJoin = isAppJoin;
    }
}
