/*
 * Serializable summary for a personal-center view: one PlayerInfoBean plus five int counters for
 * dynamic messages, fans, follows, own dynamics and own topics. Getters and setters pass values
 * straight through. Unset counters read 0, and the player is null until set.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class MyCenterBean implements Serializable{

    private PlayerInfoBean player;
    private int dynamicMessageNums;
    private int fansNums;
    private int followNums;
    private int myDynamicNums;
    private int myTopicNums;

    public int getDynamicMessageNums() {
        return dynamicMessageNums;
    }

    public void setDynamicMessageNums(int dynamicMessageNums) {
        this.dynamicMessageNums = dynamicMessageNums;
    }

    public int getFansNums() {
        return fansNums;
    }

    public void setFansNums(int fansNums) {
        this.fansNums = fansNums;
    }

    public int getFollowNums() {
        return followNums;
    }

    public void setFollowNums(int followNums) {
        this.followNums = followNums;
    }

    public int getMyDynamicNums() {
        return myDynamicNums;
    }

    public void setMyDynamicNums(int myDynamicNums) {
        this.myDynamicNums = myDynamicNums;
    }

    public int getMyTopicNums() {
        return myTopicNums;
    }

    public void setMyTopicNums(int myTopicNums) {
        this.myTopicNums = myTopicNums;
    }

    /**
     * Returns the stored reference, so changes made to it affect this bean. It is null if never
     * set.
     */
    public PlayerInfoBean getPlayer() {
        return player;
    }

    public void setPlayer(PlayerInfoBean player) {
        this.player = player;
    }
}
