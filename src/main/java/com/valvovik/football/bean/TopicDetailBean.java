/*
 * Holds what is needed to open a topic's detail: an external url plus two in-app payloads, a
 * TopicBean and a PlayerCircleNewsBean. Nothing here enforces which fields are filled for a given
 * showFlag, so readers should branch on showFlag first and null-check the field they then use.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class TopicDetailBean implements Serializable {
    private String url;
    /**
     * 当showFlag=1时，跳转外部链接(url)，
     * 当showFlag=0时，跳转足球在线详情页(tbTopicDto/tbPlayNewsOutputDto)
     */
    private String showFlag;
    private TopicBean tbTopicDto;
    private PlayerCircleNewsBean tbPlayNewsOutputDto;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public TopicBean getTbTopicDto() {
        return tbTopicDto;
    }

    public void setTbTopicDto(TopicBean tbTopicDto) {
        this.tbTopicDto = tbTopicDto;
    }

    public PlayerCircleNewsBean getTbPlayNewsOutputDto() {
        return tbPlayNewsOutputDto;
    }

    public void setTbPlayNewsOutputDto(PlayerCircleNewsBean tbPlayNewsOutputDto) {
        this.tbPlayNewsOutputDto = tbPlayNewsOutputDto;
    }
}
