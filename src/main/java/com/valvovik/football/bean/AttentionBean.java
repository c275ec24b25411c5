/*
 * Plain serializable data holder of ids, display text and flags, with one getter and one setter
 * per field and no logic or validation.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class AttentionBean implements Serializable {

    /**
     * The int ids default to 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int concernPlayerId;
    private int concernUserId;
    /**
     * Time fields are kept as unparsed strings, so callers must do any ordering or formatting.
     */
    private String createTime;
    private int deleteFlag;
    /**
     * honorNums and winningProbability are Strings, not numbers, so any arithmetic needs parsing
     * first, and either may be null.
     */
    private String honorNums;
    private int id;
    private int isCross;
    private String name;
    private String photo;
    private String site;
    private String updateTime;
    private int userId;
    private int userPlayerId;
    private String winningProbability;
    /**
     * The two show flags are Strings while isFollow and isPullBlack are ints, so checks on the
     * show flags need string comparison rather than ==.
     */
    private String isShowHonorNum;
    private String isShowSuccRate;
    /**
     * As primitive ints, isFollow and isPullBlack read 0 unless they are set.
     */
    private int isFollow;
    private int isPullBlack;
    /**
     * Accessors only copy to and from the field; setters make no range or null checks.
     */
    public String getIsShowHonorNum() {
        return isShowHonorNum;
    }

    public void setIsShowHonorNum(String isShowHonorNum) {
        this.isShowHonorNum = isShowHonorNum;
    }

    public String getIsShowSuccRate() {
        return isShowSuccRate;
    }

    public void setIsShowSuccRate(String isShowSuccRate) {
        this.isShowSuccRate = isShowSuccRate;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsPullBlack() {
        return isPullBlack;
    }

    public void setIsPullBlack(int isPullBlack) {
        this.isPullBlack = isPullBlack;
    }

    public int getConcernPlayerId() {
        return concernPlayerId;
    }

    public void setConcernPlayerId(int concernPlayerId) {
        this.concernPlayerId = concernPlayerId;
    }

    public int getConcernUserId() {
        return concernUserId;
    }

    public void setConcernUserId(int concernUserId) {
        this.concernUserId = concernUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getHonorNums() {
        return honorNums;
    }

    public void setHonorNums(String honorNums) {
        this.honorNums = honorNums;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCross() {
        return isCross;
    }

    public void setIsCross(int isCross) {
        this.isCross = isCross;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserPlayerId() {
        return userPlayerId;
    }

    public void setUserPlayerId(int userPlayerId) {
        this.userPlayerId = userPlayerId;
    }

    public String getWinningProbability() {
        return winningProbability;
    }

    public void setWinningProbability(String winningProbability) {
        this.winningProbability = winningProbability;
    }
}
