/*
 * Holds one team notice as a plain bag of strings: message and team ids, text, author name,
 * creation time and read and unread counts. Every getter returns exactly what its setter stored,
 * with no checks or conversion.
 */
package com.valvovik.football.bean;

public class TeamNoticeBean {
    private String messageId;
    private String teamId;
    private String content;
    private String createPeopleName;
    /**
     * The creation time is kept as text in whatever format it was set with, and nothing here
     * parses it.
     */
    private String createTime;
    /**
     * Both counts are strings, so callers must parse them before doing arithmetic; null or
     * non-numeric text is stored unchanged.
     */
    private String readNum;
    private String notReadNum;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(String notReadNum) {
        this.notReadNum = notReadNum;
    }
}
