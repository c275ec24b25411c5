package com.valvovik.football.cache;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of the chat list: the peer (phone, userId, nickName, image), the last message and the
 * unread count. Stored by ConversationDao in table CONVERSATION.
 */
@Entity
public class Conversation {

    @Id(autoincrement = true)
    private Long id;
    private String msgType;
    private String msgTime;
    private String lastMsgText;
    private int newMessageCount;
    private String nickName;
    private String image;
    private String phone;
    private String userId;

    public Conversation(Long id, String msgType, String msgTime, String lastMsgText,
            int newMessageCount, String nickName, String image, String phone, String userId) {
        this.id = id;
        this.msgType = msgType;
        this.msgTime = msgTime;
        this.lastMsgText = lastMsgText;
        this.newMessageCount = newMessageCount;
        this.nickName = nickName;
        this.image = image;
        this.phone = phone;
        this.userId = userId;
    }

    public Conversation() {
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

    public String getLastMsgText() {
        return lastMsgText;
    }

    public void setLastMsgText(String lastMsgText) {
        this.lastMsgText = lastMsgText;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
