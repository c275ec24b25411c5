/*
 * Carries one chat message between devices as a mutable bean: the sender fills and serializes it,
 * and the receiver gets the values back through the setters. All String fields start null and both
 * int flags start 0, so a JSON body that omits isBlocked or isShield reads as 0.
 */
package com.valvovik.football.cache;

/**
 * JSON body of one XMPP chat message (fastjson, property names from the getters). Type "1" is a
 * text message whose msg is URL-encoded UTF-8; type "10" only tells the peer the sender's new
 * shield flag.
 */
public class XMPPMessage {

    /**
     * type is a String, so compare it with equals("1") or equals("10"), never with ==.
     */
    private String type;
    /**
     * Not decoded here: getMsg returns the text in the form it was received, so display code must
     * decode a type "1" message itself.
     */
    private String msg;
    /**
     * time is kept as text, and nothing here parses or validates it.
     */
    private String time;
    private String phone;
    private String image;
    private String userId;
    private String playerId;
    private String userName;
    private int isBlocked;
    private int isShield;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getIsBlocked() {
        return isBlocked;
    }

    public void setIsBlocked(int isBlocked) {
        this.isBlocked = isBlocked;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }
}
