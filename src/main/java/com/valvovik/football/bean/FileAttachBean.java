package com.valvovik.football.bean;

/**
 * An uploaded file of a new post, sent as JSON: attachType 1 is a photo, others a video.
 */
public class FileAttachBean {
    private int attachType;
    private String attachUrl;
    private String firstFrameUrl;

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

    public String getFirstFrameUrl() {
        return firstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }
}
