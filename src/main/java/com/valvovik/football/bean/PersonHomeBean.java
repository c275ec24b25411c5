/*
 * Bundles a player home page: a read flag, an unread message count, a list of PlayerCircleNewsBean
 * items and a PlayerDetailBean. Each passes through plain getters and setters unchanged.
 */
package com.valvovik.football.bean;

import java.util.List;

/**
 * 球员区界面（个人主页）
 */
public class PersonHomeBean {

    private boolean isRead;
    private int notReadMsgNum;
    private List<PlayerCircleNewsBean> outputList;
    private PlayerDetailBean tbPlayerDetailsDto;

    public PlayerDetailBean getTbPlayerDetailsDto() {
        return tbPlayerDetailsDto;
    }

    public void setTbPlayerDetailsDto(PlayerDetailBean tbPlayerDetailsDto) {
        this.tbPlayerDetailsDto = tbPlayerDetailsDto;
    }

    /**
     * JavaBeans introspection derives the property name "isRead" from the getter isIsRead, not
     * "read".
     */
    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getNotReadMsgNum() {
        return notReadMsgNum;
    }

    public void setNotReadMsgNum(int notReadMsgNum) {
        this.notReadMsgNum = notReadMsgNum;
    }

    public List<PlayerCircleNewsBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<PlayerCircleNewsBean> outputList) {
        this.outputList = outputList;
    }



}
