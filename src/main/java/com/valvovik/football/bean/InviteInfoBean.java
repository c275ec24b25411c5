/*
 * Plain data holder for an invite record: content, status, ids, a person's name and photo, and a
 * team's id, name and icon. Each field has a getter and setter, and there is no logic. Unlike
 * several other beans in the package, it does not implement Serializable.
 */
package com.valvovik.football.bean;

public class InviteInfoBean {

    private String createTime;
    /**
     * Held as a String, unlike the int deleteFlag in AttentionBean, so it is compared as text.
     */
    private String deteleFlag;
    private String inviteContent;
    /**
     * The ids are Strings, matched with equals and null when absent.
     */
    private String inviteId;
    private String invitePeopleName;
    private String invitePeoplePhoto;
    /**
     * The only int field; it reads 0 until set, while every String field reads null.
     */
    private int inviteStatus;
    private String inviteTeamIcon;
    private String inviteTeamId;
    private String inviteTeamName;
    private String inviteUserId;
    private String playerId;

    /**
     * Accessors store and return values unchanged, with no checks.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeteleFlag() {
        return deteleFlag;
    }

    public void setDeteleFlag(String deteleFlag) {
        this.deteleFlag = deteleFlag;
    }

    public String getInviteContent() {
        return inviteContent;
    }

    public void setInviteContent(String inviteContent) {
        this.inviteContent = inviteContent;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getInvitePeopleName() {
        return invitePeopleName;
    }

    public void setInvitePeopleName(String invitePeopleName) {
        this.invitePeopleName = invitePeopleName;
    }

    public String getInvitePeoplePhoto() {
        return invitePeoplePhoto;
    }

    public void setInvitePeoplePhoto(String invitePeoplePhoto) {
        this.invitePeoplePhoto = invitePeoplePhoto;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public String getInviteTeamIcon() {
        return inviteTeamIcon;
    }

    public void setInviteTeamIcon(String inviteTeamIcon) {
        this.inviteTeamIcon = inviteTeamIcon;
    }

    public String getInviteTeamId() {
        return inviteTeamId;
    }

    public void setInviteTeamId(String inviteTeamId) {
        this.inviteTeamId = inviteTeamId;
    }

    public String getInviteTeamName() {
        return inviteTeamName;
    }

    public void setInviteTeamName(String inviteTeamName) {
        this.inviteTeamName = inviteTeamName;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
