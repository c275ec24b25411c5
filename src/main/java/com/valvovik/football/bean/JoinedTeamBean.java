/*
 * Describes one team the user has joined: id, name, icon, captain flag, player count and location,
 * all kept as strings behind plain accessors.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class JoinedTeamBean implements Serializable {
    private String teamId;
    private String name;
    private String icon;
    /**
     * A string flag, not a boolean; compare its text with equals, since == on strings tests
     * identity.
     */
    private String isCaptain;
    /**
     * The count is text; parse it with Integer.parseInt before doing arithmetic, and that call
     * throws on null or non-numeric values.
     */
    private String playerNums;
    private String provinceName;
    private String cityName;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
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

    public String getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(String isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getPlayerNums() {
        return playerNums;
    }

    public void setPlayerNums(String playerNums) {
        this.playerNums = playerNums;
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
}
