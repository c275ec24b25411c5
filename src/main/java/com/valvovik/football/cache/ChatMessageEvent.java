package com.valvovik.football.cache;

/**
 * EventBus event for the chat screens. Type 0 asks the open chat to reload its history, type 1
 * carries a peer's new shield flag (isShield) for the conversation keyed by phone.
 */
public class ChatMessageEvent {

    private int type;
    private String phone;
    private int isShield;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }
}
