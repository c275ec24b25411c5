/*
 * Holds comment fields, a second party under the commentToComent prefix, and news fields, as plain
 * fields with getters and setters and no logic. Most fields, ids included, are Strings, so they
 * are compared with equals and read null when absent.
 */
package com.valvovik.football.bean;

/**
 * 动态消息bean
 */

public class DynamicMassageBean {

    /**
     * The ids here are Strings, so two ids match only through equals, and a missing id is null
     * rather than 0.
     */
    private String commentContent;
    private String commentId;
    private String commentName;
    private String commentPeopleId;
    /**
     * Photo and URL fields are stored as given; nothing here checks that they are non-empty or
     * well formed.
     */
    private String commentPhoto;
    /**
     * commentTime is a String while createTime is a long, so the two timestamps need different
     * handling.
     */
    private String commentTime;
    /**
     * All four commentToComent fields are independent Strings and stay null when never set.
     */
    private String commentToComentId;
    private String commentToComentName;
    private String commentToComentPeopleId;
    private String commentToComentPeoplePhotoUrl;
    /**
     * commentType and isCanDeleteComment are Strings, so their values are compared as text.
     */
    private String commentType;
    /**
     * A primitive long that reads 0 when never set, which cannot be told apart from a real zero.
     */
    private long createTime;
    private String isCanDeleteComment;
    private String newsContent;
    private String newsId;
    /**
     * An int defaulting to 0, unlike the String-typed commentType.
     */
    private int newsType;
    private String playerId;
    private String videoFirstUrl;
    /**
     * Supplied separately from createTime; setting one does not update the other.
     */
    private String createTimeFormat;
    /**
     * Accessors copy the field directly, with no conversion or checks.
     */
    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentPeopleId() {
        return commentPeopleId;
    }

    public void setCommentPeopleId(String commentPeopleId) {
        this.commentPeopleId = commentPeopleId;
    }

    public String getCommentPhoto() {
        return commentPhoto;
    }

    public void setCommentPhoto(String commentPhoto) {
        this.commentPhoto = commentPhoto;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentToComentId() {
        return commentToComentId;
    }

    public void setCommentToComentId(String commentToComentId) {
        this.commentToComentId = commentToComentId;
    }

    public String getCommentToComentName() {
        return commentToComentName;
    }

    public void setCommentToComentName(String commentToComentName) {
        this.commentToComentName = commentToComentName;
    }

    public String getCommentToComentPeopleId() {
        return commentToComentPeopleId;
    }

    public void setCommentToComentPeopleId(String commentToComentPeopleId) {
        this.commentToComentPeopleId = commentToComentPeopleId;
    }

    public String getCommentToComentPeoplePhotoUrl() {
        return commentToComentPeoplePhotoUrl;
    }

    public void setCommentToComentPeoplePhotoUrl(String commentToComentPeoplePhotoUrl) {
        this.commentToComentPeoplePhotoUrl = commentToComentPeoplePhotoUrl;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getIsCanDeleteComment() {
        return isCanDeleteComment;
    }

    public void setIsCanDeleteComment(String isCanDeleteComment) {
        this.isCanDeleteComment = isCanDeleteComment;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getVideoFirstUrl() {
        return videoFirstUrl;
    }

    public void setVideoFirstUrl(String videoFirstUrl) {
        this.videoFirstUrl = videoFirstUrl;
    }
}
