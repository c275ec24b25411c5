/*
 * Holds one honor's name, photo and winning time as strings, with plain getters and setters.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class HonnorBean implements Serializable {
    private String honorName;
    private String honorPhoto;
    /**
     * Kept as a raw string; no parsing or date check is done here, so any format the sender uses
     * passes through.
     */
    private String winningTime;

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorPhoto() {
        return honorPhoto;
    }

    public void setHonorPhoto(String honorPhoto) {
        this.honorPhoto = honorPhoto;
    }

    public String getWinningTime() {
        return winningTime;
    }

    public void setWinningTime(String winningTime) {
        this.winningTime = winningTime;
    }
}
