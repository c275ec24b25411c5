/*
 * Groups the media files that sit directly inside one folder, and takes the album name from the
 * folder's last path segment. addMedia drops any media whose parent folder differs from this
 * album's path.
 */
package com.valvovik.football.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaAlbum implements Serializable {

    /**
     * 初始化相册
     *
     * @param path 文件夹路径
     */
    public MediaAlbum(String path) {
        this.path = path;
        // "/sdcard/DCIM/Camera" gives "Camera". A path with no separator gives the whole path,
        // since -1 + 1 = 0.
        this.name = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
        medias = new ArrayList<>();
    }

    /**
     * This constructor stores the given list as it is and leaves path null, so addMedia adds
     * nothing to an album built this way.
     */
    public MediaAlbum(String name, List<Media> medias) {
        this.name = name;
        this.medias = medias;
    }

    /**
     * 相册文件夹
     */
    private String path;
    /**
     * 相册名称
     */
    private String name;
    /**
     * 相册内媒体文件集合
     */
    private List<Media> medias;

    /**
     * 仅添加位于本相册文件夹内的媒体文件
     */
    public void addMedia(Media media) {
        // This is an exact string match, so media in subfolders are not added.
        if(media.getParent().equals(path))
            medias.add(media);
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public List<Media> getMedias() {
        return medias;
    }
}
