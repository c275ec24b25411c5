/*
 * Holds one player's profile as mutable fields, each reached only through a plain getter and
 * setter with no checks, conversion or derived values. Most values are strings, even
 * numeric-looking ones such as height, weight, shirt number, match count and heart rates, so any
 * caller that needs a number must parse them and cope with null or non-numeric text. Only sex and
 * playerPosition are ints, and they read 0 when never set. As a Serializable type, a whole
 * instance can be passed on with Java serialization, and every field goes with it.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A player. sex 2 is female; playerPosition 1 starter, 2 substitute, 0 neither.
 */
public class PlayerInfoBean implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String photo;
    private String phone;
    /**
     * An int, so a profile that never sets it reads 0; the class enforces no range.
     */
    private int sex;
    private String height;
    private String weight;
    private String site;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String clothesNum;
    /**
     * A String here, while TeamBean keeps its own isCaptain as an int, so a test written against
     * one does not carry over to the other.
     */
    private String isCaptain;
    private String teamId;
    private String joinMatchNum;
    private String avgHeartRate;
    private String maxHeartRate;
    /**
     * Reads 0 when never set, which the class comment counts as neither starter nor substitute.
     */
    private int playerPosition;
    /**
     * Local only: the figure typed in for this player.
     */
    private String editScore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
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

    public String getClothesNum() {
        return clothesNum;
    }

    public void setClothesNum(String clothesNum) {
        this.clothesNum = clothesNum;
    }

    public String getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(String isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getJoinMatchNum() {
        return joinMatchNum;
    }

    public void setJoinMatchNum(String joinMatchNum) {
        this.joinMatchNum = joinMatchNum;
    }

    public String getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(String avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public String getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(String maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    /**
     * Returns the text exactly as stored, with no parsing; null means the setter was never called
     * or was given null.
     */
    public String getEditScore() {
        return editScore;
    }

    /**
     * Kept with no parsing or trimming; the field is not transient, so Java serialization carries
     * it along with the server-side values.
     */
    public void setEditScore(String editScore) {
        this.editScore = editScore;
    }
}
