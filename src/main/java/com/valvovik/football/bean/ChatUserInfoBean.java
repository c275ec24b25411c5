/*
 * Plain data holder for counts, flags and a nested PlayerInfoBean, with a getter and setter per
 * field. Unlike AttentionBean, it does not implement Serializable.
 */
package com.valvovik.football.bean;

public class ChatUserInfoBean {

    /**
     * Counts are kept as Strings, so they may be null and need parsing before any arithmetic.
     */
    private String attentionNum;
    private String fanNum;
    /**
     * The flags are primitive ints and read 0 until they are set.
     */
    private int isFollow;
    private int isShield;
    /**
     * Nested record that getPlayer returns as is, which is null when it was never set.
     */
    private PlayerInfoBean player;
    private String receiverUserId;
    private int isBlocked;

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public String getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(String attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getFanNum() {
        return fanNum;
    }

    public void setFanNum(String fanNum) {
        this.fanNum = fanNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public PlayerInfoBean getPlayer() {
        return player;
    }

    public void setPlayer(PlayerInfoBean player) {
        this.player = player;
    }

    public String getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }


}
