/*
 * Describes one video: id, name, file paths, duration and size, pixel dimensions, type, uploader
 * and sharer names, thumb and watch state with their counts, and source details. Every field is
 * set and read directly, with no checks or derived values.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A video; isThumb and isWatch are 1 when done by the user.
 */
public class VideoBean implements Serializable {
    /**
     * The id keeps its underscore form in the accessor names too (getVideo_id and setVideo_id), so
     * renaming the field changes the names callers use.
     */
    private String video_id;
    private String name;
    private String path;
    private String firstPath;
    /**
     * Duration and size are text, and nothing here converts them to numbers or units.
     */
    private String duration;
    private String size;
    /**
     * Width and height default to 0 until set. Code that computes an aspect ratio must guard the
     * height: 1280 over 720 gives about 1.78, while a height of 0 divides by zero.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * The type is an int with no set of values enforced here.
     */
    private int type;
    private String userName;
    private String shareUser;
    /**
     * The thumb and watch flags are ints while their counts are strings, and nothing links them.
     * Flipping isThumb does not change thumbNums, so callers must update both.
     */
    private int isThumb;
    private String thumbNums;
    private int isWatch;
    private String watchNums;
    /**
     * The source and original URL are stored as given, with no format check.
     */
    private String source;
    private String originalUrl;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFirstPath() {
        return firstPath;
    }

    public void setFirstPath(String firstPath) {
        this.firstPath = firstPath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShareUser() {
        return shareUser;
    }

    public void setShareUser(String shareUser) {
        this.shareUser = shareUser;
    }

    public int getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(int isThumb) {
        this.isThumb = isThumb;
    }

    public String getThumbNums() {
        return thumbNums;
    }

    public void setThumbNums(String thumbNums) {
        this.thumbNums = thumbNums;
    }

    public int getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(int isWatch) {
        this.isWatch = isWatch;
    }

    public String getWatchNums() {
        return watchNums;
    }

    public void setWatchNums(String watchNums) {
        this.watchNums = watchNums;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
