/*
 * Holds one team's profile: name, icon, slogan, location names, usual place name, QR code link, a
 * status code with a disband time, and a captain flag. Every member apart from toString is a plain
 * getter and setter, so nothing is checked or derived, and the int fields read 0 when never set.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A team; status 1 active, 2 disbanded; isCaptain 1 when the user leads it.
 */
public class TeamBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String slogan;
    private String provinceName;
    private String cityName;
    private String usuallyName;
    private String qrCodeUrl;
    private int status;
    /**
     * A separate string from status; setting either one does not update the other.
     */
    private String disbandTime;
    /**
     * An int here, while PlayerInfoBean keeps isCaptain as a String.
     */
    private int isCaptain;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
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

    public String getUsuallyName() {
        return usuallyName;
    }

    public void setUsuallyName(String usuallyName) {
        this.usuallyName = usuallyName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDisbandTime() {
        return disbandTime;
    }

    public void setDisbandTime(String disbandTime) {
        this.disbandTime = disbandTime;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    /**
     * The picker shows the team name.
     */
    @Override
    public String toString() {
        // Returns the name field unchanged, so an unnamed team yields null rather than empty text,
        // and two teams sharing a name look identical in the picker.
        return name;
    }
}
