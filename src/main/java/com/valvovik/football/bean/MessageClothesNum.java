/*
 * Pairs a shirt number with a player id as Strings. Both are given to the only constructor and can
 * be changed later through setters; neither value is checked or defaulted.
 */
package com.valvovik.football.bean;

public class MessageClothesNum {
    private String clothesNum;
    private String playerId;

    public MessageClothesNum(String clothesNum, String playerId) {
        this.clothesNum = clothesNum;
        this.playerId = playerId;
    }

    public String getClothesNum() {
        return clothesNum;
    }

    public void setClothesNum(String clothesNum) {
        this.clothesNum = clothesNum;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
