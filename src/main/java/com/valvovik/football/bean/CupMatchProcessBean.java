/*
 * Serializable holder for a cup type and date plus processes, kept both as one flat list and
 * grouped by date through the nested MatchProcessDtoListBean. Getters return the stored lists by
 * reference, so they may be null, and changes made through them change this object.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

public class CupMatchProcessBean implements Serializable {
    private String cupType;
    private String matchDate;
    /**
     * Each entry pairs one match date with its own process list.
     */
    private List<MatchProcessDtoListBean> matchProcessDtoList;
    /**
     * A flat list held alongside the date-grouped one; the two are set independently and nothing
     * here keeps them in step.
     */
    private List<ProcessBean> processDtoList;

    public String getCupType() {
        return cupType;
    }

    public void setCupType(String cupType) {
        this.cupType = cupType;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public List<MatchProcessDtoListBean> getMatchProcessDtoList() {
        return matchProcessDtoList;
    }

    public void setMatchProcessDtoList(List<MatchProcessDtoListBean> matchProcessDtoList) {
        this.matchProcessDtoList = matchProcessDtoList;
    }

    public List<ProcessBean> getProcessDtoList() {
        return processDtoList;
    }

    public void setProcessDtoList(List<ProcessBean> processDtoList) {
        this.processDtoList = processDtoList;
    }

    /**
     * Static nested and Serializable so it can serialize with the outer bean; serializing its list
     * also needs ProcessBean to be Serializable.
     */
    public static class MatchProcessDtoListBean implements Serializable {

        private String matchDate;
        private List<ProcessBean> processDtoList;

        public String getMatchDate() {
            return matchDate;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }
        public List<ProcessBean> getProcessDtoList() {
            return processDtoList;
        }

        public void setProcessDtoList(List<ProcessBean> processDtoList) {
            this.processDtoList = processDtoList;
        }

    }
}
