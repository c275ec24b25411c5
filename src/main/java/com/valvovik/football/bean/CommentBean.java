/*
 * One class serves two kinds of entry: comments fill the comment fields, while likes fill
 * playerName and playerPhoto. Every field, flags and type codes included, is a String kept as
 * received, so callers compare text rather than numbers.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A comment on a post, or a like (playerName, playerPhoto) in a post's thumbList.
 */
public class CommentBean implements Serializable {
    private String commentId;
    private String commentName;
    private String commentPhoto;
    /**
     * 1 a comment, 2 a reply to commentToComentName.
     */
    private String commentType;
    private String commentContent;
    /**
     * Matters only when commentType is "2".
     */
    private String commentToComentName;
    /**
     * Shown as it is; nothing here formats the time.
     */
    private String createTimeFormat;
    /**
     * A String rather than a boolean, so any check must compare its text, and an absent value
     * stays null.
     */
    private String isCanDeleteComment;
    private String sourceType;
    /**
     * Like entries use these two in place of commentName and commentPhoto, so code that draws a
     * row must read the pair that matches its kind of entry.
     */
    private String playerName;
    private String playerPhoto;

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

    public String getCommentPhoto() {
        return commentPhoto;
    }

    public void setCommentPhoto(String commentPhoto) {
        this.commentPhoto = commentPhoto;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentToComentName() {
        return commentToComentName;
    }

    public void setCommentToComentName(String commentToComentName) {
        this.commentToComentName = commentToComentName;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getIsCanDeleteComment() {
        return isCanDeleteComment;
    }

    public void setIsCanDeleteComment(String isCanDeleteComment) {
        this.isCanDeleteComment = isCanDeleteComment;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerPhoto() {
        return playerPhoto;
    }

    public void setPlayerPhoto(String playerPhoto) {
        this.playerPhoto = playerPhoto;
    }
}
