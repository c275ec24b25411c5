/*
 * Carries a total thumb count and a thumb id, both held as text and returned as set, and null
 * until their setters run.
 */
package com.valvovik.football.bean;

public class ThumbBean {

    /**
     * allThumbNum : 0
     * thumbId : 0
     */

    private String allThumbNum;
    private String thumbId;

    public String getAllThumbNum() {
        return allThumbNum;
    }

    public void setAllThumbNum(String allThumbNum) {
        this.allThumbNum = allThumbNum;
    }

    public String getThumbId() {
        return thumbId;
    }

    public void setThumbId(String thumbId) {
        this.thumbId = thumbId;
    }
}
