/*
 * Holds four stream address strings for one live broadcast: three playback addresses, for HDL, HLS
 * and RTMP, and one RTMP publish address. Values pass through setters and getters unchanged, with
 * no check on their form.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * 直播地址Bean
 */
public class LivePublishBean implements Serializable {

    /**
     * Each field stays null until its setter runs.
     */
    private String hdlPlayURL;

    private String hlsPlayURL;

    private String rtmpPlayURL;

    private String rtmpPublishURL;

    public String getHdlPlayURL() {
        return hdlPlayURL;
    }

    public void setHdlPlayURL(String hdlPlayURL) {
        this.hdlPlayURL = hdlPlayURL;
    }

    public String getHlsPlayURL() {
        return hlsPlayURL;
    }

    public void setHlsPlayURL(String hlsPlayURL) {
        this.hlsPlayURL = hlsPlayURL;
    }

    public String getRtmpPlayURL() {
        return rtmpPlayURL;
    }

    public void setRtmpPlayURL(String rtmpPlayURL) {
        this.rtmpPlayURL = rtmpPlayURL;
    }

    public String getRtmpPublishURL() {
        return rtmpPublishURL;
    }

    public void setRtmpPublishURL(String rtmpPublishURL) {
        this.rtmpPublishURL = rtmpPublishURL;
    }

}
