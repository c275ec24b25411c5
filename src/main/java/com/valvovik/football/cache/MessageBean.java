/*
 * Holds one chat message as a greenDAO entity, with plain private fields and one getter and one
 * setter for each. A bean is filled either all at once by the eleven-argument constructor or field
 * by field after the empty one. Every column but id and isShield is free text, so nothing here
 * checks formats or ties phone and commonPhone to other rows.
 */
package com.valvovik.football.cache;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored chat message. phone is the sender, commonPhone the peer whose conversation the
 * message belongs to. Stored by MessageBeanDao in table MESSAGE_BEAN.
 */
@Entity
public class MessageBean {

    /**
     * A boxed Long, so a new message can carry null here. With autoincrement, greenDAO lets the
     * database choose the key on insert, so callers should leave it unset for new rows.
     */
    @Id(autoincrement = true)
    private Long id;
    private String msgType;
    private String msgTime;
    private String msgText;
    private String phone;
    private String commonPhone;
    private String nickName;
    private String playerPhoto;
    private String playerId;
    private String userId;
    /**
     * A primitive int, so it can never be null. It reads 0 in a bean built with the empty
     * constructor, while the String columns read null.
     */
    private int isShield;

    /**
     * Arguments go straight into the fields in declaration order. Nine of them are Strings, so
     * swapping two, such as phone and commonPhone, still compiles and silently stores the wrong
     * values.
     */
    public MessageBean(Long id, String msgType, String msgTime, String msgText, String phone,
            String commonPhone, String nickName, String playerPhoto, String playerId,
            String userId, int isShield) {
        this.id = id;
        this.msgType = msgType;
        this.msgTime = msgTime;
        this.msgText = msgText;
        this.phone = phone;
        this.commonPhone = commonPhone;
        this.nickName = nickName;
        this.playerPhoto = playerPhoto;
        this.playerId = playerId;
        this.userId = userId;
        this.isShield = isShield;
    }

    public MessageBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommonPhone() {
        return commonPhone;
    }

    public void setCommonPhone(String commonPhone) {
        this.commonPhone = commonPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }
}
