/*
 * Carries one topic's id, name, creator, introduction, tag, read and discussion counts, and one
 * linked player-circle news item. Being Serializable, an instance can be put whole into an Intent
 * extra or Bundle.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A topic; tag "1" new, "2" hot.
 */
public class TopicBean implements Serializable {
    private String id;
    private String name;
    private String creatorId;
    private String introduction;
    /**
     * The tag is a string, so it must be compared with equals rather than ==. Values other than
     * the two listed are stored as given.
     */
    private String tag;
    /**
     * Both counts are text, not numbers, and no parsing or range check happens here.
     */
    private String readCount;
    private String discussCount;
    /**
     * Serializing a TopicBean that has this news item set also needs that object's class to be
     * serializable. Otherwise Java serialization throws NotSerializableException.
     */
    private PlayerCircleNewsBean tbPlayNewsOutputDto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(String discussCount) {
        this.discussCount = discussCount;
    }

    public PlayerCircleNewsBean getTbPlayNewsOutputDto() {
        return tbPlayNewsOutputDto;
    }

    public void setTbPlayNewsOutputDto(PlayerCircleNewsBean tbPlayNewsOutputDto) {
        this.tbPlayNewsOutputDto = tbPlayNewsOutputDto;
    }
}
