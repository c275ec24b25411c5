/*
 * Bundles the option lists for setting up a match: rule, type and people-system lists of
 * MatchConfigBean entries, plus a season list of MatchSeasonConfigBean entries. Setters keep the
 * list object they are passed and getters return it, so a caller that adds or removes items edits
 * the bean's own list.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赛事配置项Data bean
 */

public class MatchConfigData implements Serializable {

    /**
     * Null until set; callers that iterate a list must check for null, since no empty list is
     * created here.
     */
    private List<MatchConfigBean> matchRuleList;

    private List<MatchSeasonConfigBean> seasonList;

    private List<MatchConfigBean> matchTypeList;

    private List<MatchConfigBean> peopleSystemList;

    public List<MatchConfigBean> getMatchTypeList() {
        return matchTypeList;
    }

    public void setMatchTypeList(List<MatchConfigBean> matchTypeList) {
        this.matchTypeList = matchTypeList;
    }

    public List<MatchConfigBean> getMatchRuleList() {
        return matchRuleList;
    }

    public void setMatchRuleList(
            List<MatchConfigBean> matchRuleList) {
        this.matchRuleList = matchRuleList;
    }

    public List<MatchConfigBean> getPeopleSystemList() {
        return peopleSystemList;
    }

    public void setPeopleSystemList(
            List<MatchConfigBean> peopleSystemList) {
        this.peopleSystemList = peopleSystemList;
    }

    public List<MatchSeasonConfigBean> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(
            List<MatchSeasonConfigBean> seasonList) {
        this.seasonList = seasonList;
    }
}
