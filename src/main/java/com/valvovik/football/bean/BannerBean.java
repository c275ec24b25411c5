/*
 * Keeps one banner's image URL, the address it leads to and two int codes, all as plain get and
 * set fields.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * urlType: 1 information page, 2 competition, 3 web page. isShow 2 shows it on start.
 */
public class BannerBean implements Serializable {
    private String imgUrl;
    private String url;
    /**
     * Both codes are 0 until set, which matches none of the documented values.
     */
    private int urlType;
    private int isShow;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
