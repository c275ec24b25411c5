package com.valvovik.football.bean;

/**
 * An EventBus message of the transfer market: num items for message.
 */
public class MyMarketMessageEvent {
    private int message;
    private int num;

    public MyMarketMessageEvent(int message, int num) {
        this.message = message;
        this.num = num;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
