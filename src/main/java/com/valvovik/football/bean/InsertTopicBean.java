/*
 * Pairs a topic's display name with its id, set together by the constructor.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * A topic inserted into a post's text.
 */
public class InsertTopicBean implements Serializable {
    private String name;
    private String topicId;

    /**
     * Takes name first, then topicId; swapping the two string arguments compiles but stores them
     * in the wrong fields.
     */
    public InsertTopicBean(String name, String topicId) {
        this.name = name;
        this.topicId = topicId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
