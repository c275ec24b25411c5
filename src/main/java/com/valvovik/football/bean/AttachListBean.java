/*
 * Carries the URLs and pixel size of one post attachment, and is Serializable so it can be written
 * into an Intent extra or a Bundle.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * One attachment of a post: attachType 1 is a photo, others a video.
 */
public class AttachListBean implements Serializable {
    private int attachType;
    private String attachUrl;
    private String protoUrl;
    private String firstFrameUrl;
    /**
     * Both stay 0 until set, so code that divides by either, for example to get an aspect ratio,
     * must check for zero first.
     */
    private int width;
    private int height;

    public int getAttachType() {
        return attachType;
    }

    public void setAttachType(int attachType) {
        this.attachType = attachType;
    }

    public String getAttachUrl() {
        return attachUrl;
    }

    public void setAttachUrl(String attachUrl) {
        this.attachUrl = attachUrl;
    }

    public String getProtoUrl() {
        return protoUrl;
    }

    public void setProtoUrl(String protoUrl) {
        this.protoUrl = protoUrl;
    }

    public String getFirstFrameUrl() {
        return firstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
