/*
 * Holds one notice: id, type description, title, message, team name and update time, all strings
 * with plain accessors.
 */
package com.valvovik.football.bean;

public class NoticeBean {
    private String id;
    /**
     * A description string, not a code; the class stores no numeric type.
     */
    private String typeDesc;
    private String title;
    private String msg;
    private String teamName;
    /**
     * The time is kept as received text; nothing here parses it, so sorting by time needs parsing
     * first.
     */
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
