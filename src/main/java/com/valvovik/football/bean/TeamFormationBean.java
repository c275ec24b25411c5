/*
 * Describes one saved team formation: its two name fields, tag, player count, formation id, team
 * id and the list of Place entries that make it up. Every accessor returns its field as stored, so
 * the Strings and formDataList may be null until set.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

public class TeamFormationBean implements Serializable{
    /**
     * formName : 阵型名称
     * formationName : 阵型名称
     * formationPeople : 阵型人数
     * formationTag : 阵型
     * teamFormId : 训练球队阵形id
     * teamId : 球队id
     */

    private String formName;
    private String formationName;
    /**
     * A String, so using it as a count, for example to check formDataList's size against it, needs
     * Integer.parseInt and a null guard.
     */
    private String formationPeople;
    private String formationTag;
    private String teamFormId;
    private String teamId;
    private java.util.List<Place> formDataList;

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormationName() {
        return formationName;
    }

    public void setFormationName(String formationName) {
        this.formationName = formationName;
    }

    public String getFormationPeople() {
        return formationPeople;
    }

    public void setFormationPeople(String formationPeople) {
        this.formationPeople = formationPeople;
    }

    public String getFormationTag() {
        return formationTag;
    }

    public void setFormationTag(String formationTag) {
        this.formationTag = formationTag;
    }

    public String getTeamFormId() {
        return teamFormId;
    }

    public void setTeamFormId(String teamFormId) {
        this.teamFormId = teamFormId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are
     * visible through this bean.
     */
    public List<Place> getFormDataList() {
        return formDataList;
    }

    public void setFormDataList(List<Place> formDataList) {
        this.formDataList = formDataList;
    }
}
