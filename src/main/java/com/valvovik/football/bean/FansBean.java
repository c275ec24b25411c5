/*
 * Carries a user's fan totals and fan entries; setters store values and getters return them
 * unchanged.
 */
package com.valvovik.football.bean;

import java.util.List;

/**
 * The fans of a user: the totals and the list.
 */
public class FansBean {
    private int fansNums;
    private int newFansNums;
    /**
     * getList returns this same reference, so edits to it change the bean; it is null until
     * setList is called.
     */
    private List<AttentionBean> list;

    public int getFansNums() {
        return fansNums;
    }

    public void setFansNums(int fansNums) {
        this.fansNums = fansNums;
    }

    public int getNewFansNums() {
        return newFansNums;
    }

    public void setNewFansNums(int newFansNums) {
        this.newFansNums = newFansNums;
    }

    public List<AttentionBean> getList() {
        return list;
    }

    public void setList(List<AttentionBean> list) {
        this.list = list;
    }
}
