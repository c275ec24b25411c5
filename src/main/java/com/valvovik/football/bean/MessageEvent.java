/*
 * An event object holding two int codes plus an optional user id and post; the constructor fixes
 * the codes and the other two fields are set afterwards.
 */
package com.valvovik.football.bean;

/**
 * An EventBus message: message says what happened, where which screen handles it.
 */
public class MessageEvent {
    private int message;
    private int where;
    private String userId;
    /**
     * Holds a reference to the post, not a copy, so later changes to that post are visible here.
     */
    private PlayerCircleNewsBean playerCircleNewsBean;

    /**
     * Leaves userId and playerCircleNewsBean null; receivers must check them before use.
     */
    public MessageEvent(int message, int where) {
        this.message = message;
        this.where = where;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getWhere() {
        return where;
    }

    public void setWhere(int where) {
        this.where = where;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PlayerCircleNewsBean getPlayerCircleNewsBean() {
        return playerCircleNewsBean;
    }

    public void setPlayerCircleNewsBean(PlayerCircleNewsBean playerCircleNewsBean) {
        this.playerCircleNewsBean = playerCircleNewsBean;
    }
}
