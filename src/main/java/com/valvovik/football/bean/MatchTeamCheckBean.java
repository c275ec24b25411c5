/*
 * Describes a team's entry in a match: ids, name, icon, head count and location, all as strings
 * with plain accessors.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class MatchTeamCheckBean implements Serializable {
    /**
     * matchId and teamId together name the entry; no equals is defined over them.
     */
    private String matchId;
    private String teamId;
    private String teamName;
    private String icon;
    /**
     * A count held as text; Integer.parseInt on it throws NumberFormatException for null or
     * non-numeric values.
     */
    private String peopleNumber;
    /**
     * Named province, while other beans here use provinceName, so copying between them needs the
     * field mapped by hand.
     */
    private String province;
    private String cityName;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(String peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
