/*
 * Holds one notice's team name and photo, the creator's name, the creation time and the text, plus
 * a local flag for whether its row is expanded, all as plain get and set pairs.
 */
package com.valvovik.football.bean;

/**
 * A message-centre notice of a team.
 */
public class AnnounceMessageBean {
    private String teamName;
    private String teamPhoto;
    private String createPeopleName;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String createTime;
    private String content;
    /**
     * Local only: whether the row shows the full text.
     */
    private boolean expand;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamPhoto() {
        return teamPhoto;
    }

    public void setTeamPhoto(String teamPhoto) {
        this.teamPhoto = teamPhoto;
    }

    public String getCreatePeopleName() {
        return createPeopleName;
    }

    public void setCreatePeopleName(String createPeopleName) {
        this.createPeopleName = createPeopleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Changes only this object; a list showing it must redraw before the row reflects the new
     * state.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
