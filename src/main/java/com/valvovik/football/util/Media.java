/*
 * Holds one media-store entry, either an image or a video, whose fields are all set in the
 * constructor and only read afterwards. The constructor also derives the parent folder from the
 * file path, which MediaAlbum compares against its own folder. Equality and hash use only the file
 * path, so two entries with the same path match even if their ids differ. The natural order puts
 * the most recently modified entries first.
 */
package com.valvovik.football.util;

import java.io.File;
import java.io.Serializable;

public class Media implements Serializable, Comparable<Media>{

    /**
     * 如果数据类型是image，那么ID是image的id，以此类推
     */
    public Media(MediaType mediaType, int id, String data, String name, int width, int height, String thumbPath, int modifyTime, long duration) {
        this.mediaType = mediaType;
        this.id = id;
        this.data = data;
        this.name = name;
        this.width = width;
        this.height = height;
        // The parent folder is everything before the last separator, so "/sdcard/DCIM/a.jpg" gives
        // "/sdcard/DCIM". The data path must contain File.separator, because otherwise lastIndexOf
        // returns -1 and substring throws.
        this.parent = data.substring(0, data.lastIndexOf(File.separator));
        this.thumbPath = thumbPath;
        this.modifyTime = modifyTime;
        this.duration = duration;
    }

    /**
     * 媒体类型（图片或视频）
     */
    private MediaType mediaType;
    /**
     * 媒体id
     */
    private int id;
    /**
     * 媒体数据的文件路径
     */
    private String data;
    /**
     * 媒体文件名称
     */
    private String name;
    /**
     * 媒体文件夹
     */
    private String parent;
    /**
     * 媒体文件宽度
     */
    private int width;
    /**
     * 媒体文件高度
     */
    private int height;
    /**
     * 媒体文件的缩略图路径
     */
    private String thumbPath;
    /**
     * 媒体文件最后一次修改时间，用于排序
     */
    private int modifyTime;
    /**
     * 媒体文件时长，视频有用
     */
    private long duration;

    public MediaType getMediaType() {
        return mediaType;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int compareTo(Media another) {
        // Sorts in descending order of modify time: this=100 and another=200 give 100, so this
        // entry sorts after the newer one. Equal times give 0.
        return (another.modifyTime - this.modifyTime);
    }

    @Override
    public boolean equals(Object o) {
        // Only data is compared, and an instance whose data is null equals no object, including
        // itself.
        return o != null && o instanceof Media && data != null && data.equals(((Media) o).data);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only data, with null data hashing to 0.
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Media{" +
                "id=" + id +
                ", data='" + data + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
