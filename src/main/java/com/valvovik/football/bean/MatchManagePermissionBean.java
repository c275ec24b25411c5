/*
 * Holds one user's contact and location details together with three string permission flags,
 * stored and returned without checks.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A user and the competition rights given to him ("1" granted).
 */
public class MatchManagePermissionBean implements Serializable {
    /**
     * userId is the only identifier; the class defines no equals, so two instances for the same
     * user compare unequal.
     */
    private String userId;
    private String name;
    /**
     * Kept as a string, so leading zeros and a plus sign survive unchanged.
     */
    private String phone;
    private String photo;
    private String provinceName;
    private String cityName;
    /**
     * Each of the three ssqx fields holds a string code rather than a boolean, so tests must
     * compare text with equals, and null means the value was never set.
     */
    private String ssqxQdsh;
    private String ssqxScgl;
    private String ssqxJxgl;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSsqxQdsh() {
        return ssqxQdsh;
    }

    public void setSsqxQdsh(String ssqxQdsh) {
        this.ssqxQdsh = ssqxQdsh;
    }

    public String getSsqxScgl() {
        return ssqxScgl;
    }

    public void setSsqxScgl(String ssqxScgl) {
        this.ssqxScgl = ssqxScgl;
    }

    public String getSsqxJxgl() {
        return ssqxJxgl;
    }

    public void setSsqxJxgl(String ssqxJxgl) {
        this.ssqxJxgl = ssqxJxgl;
    }
}
