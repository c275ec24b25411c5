/*
 * Holds one team's match list for sign-up: an outer object with a team id, a match count and a
 * list of per-match records, where each record is a flat set of match, place, timing, rule and
 * sign-up values. Both classes only store and hand back what their setters receive. There is no
 * validation, parsing or derived state, so every value, defaults included, comes from whichever
 * code fills them.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赛事报名列表：球队赛事列表
 *
 */

public class TeamMatchAllBean implements Serializable{
    /**
     * Null until setMatchDtoList is called. The getter hands back this same list object, so a
     * caller that adds or removes items changes the bean's contents.
     */
    private List<MatchDtoListBean> matchDtoList;
    /**
     * Kept as text apart from the list, and nothing here ties it to matchDtoList.size(), so the
     * two can disagree and neither should be assumed from the other.
     */
    private String matchNum;
    private String teamId;

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public List<MatchDtoListBean> getMatchDtoList() {
        return matchDtoList;
    }

    public void setMatchDtoList(List<MatchDtoListBean> matchDtoList) {
        this.matchDtoList = matchDtoList;
    }

    /**
     * Static, so an instance holds no hidden reference to an enclosing TeamMatchAllBean.
     * Serializable, so serializing the outer bean can also write its list elements; without that
     * interface, ObjectOutputStream would throw NotSerializableException once the list holds an
     * item.
     */
    public static class MatchDtoListBean implements Serializable {
        /**
         * cityId : 25
         * cityName : 广州市
         * creatorId : 528
         * detailLogo : http://dev.sports.example/upload/logo/2018/02/03/10f1d1d774af493b85a5057b2eca8034.png
         * groupType :
         * hostContact : 10000000
         * isWorldCupModel : 0
         * knockoutNumber : 1
         * matchBeginTime : 2018-02-03 00:00:00
         * matchDetail :
         * matchEndTime : 2018-02-04 00:00:00
         * matchId : 128
         * matchName : 国足7号动力888
         * matchReview : 0
         * matchRound : 1
         * matchRule :
         * matchStatus : 1
         * matchTitle : 访问
         * matchType : 5人制
         * outLineStatus : 0
         * peopleSystem : 5
         * province : 广东省
         * provinceId : 20
         * reviewDetail :
         * season : 18
         * seasonLogo : http://dev.sports.example/upload/logo/2017/12/11/b32d1cad7d13402f8a7b1caf85b24bc6.jpg
         * signBeginTime : 2018-02-02 00:00:00
         * signEndTime : 2018-03-03 00:00:00
         * sponsor :
         * teamNumber : 16
         * weedOutType :
         */

        private String cityId;
        private String cityName;
        /**
         * Numeric fields like this one start at 0 when never set, so 0 cannot be told apart from
         * an absent value; the String fields start at null instead.
         */
        private int creatorId;
        private String detailLogo;
        private String groupType;
        private String hostContact;
        /**
         * Stored as an int code rather than a boolean, so callers compare it to the codes they
         * expect, and an unset value reads as 0.
         */
        private int isWorldCupModel;
        private int knockoutNumber;
        /**
         * Match times are raw text. Nothing parses them or checks that a begin time comes before
         * its end time, so ordering and formatting are up to the caller.
         */
        private String matchBeginTime;
        private String matchDetail;
        private String matchEndTime;
        /**
         * Ids are not typed alike: matchId, cityId and provinceId are Strings while creatorId is
         * an int, so code that compares or passes ids must use the type each field has here.
         */
        private String matchId;
        private String matchName;
        private int matchReview;
        private int matchRound;
        private String matchRule;
        private int matchStatus;
        private String matchTitle;
        private String matchType;
        private int outLineStatus;
        /**
         * An int kept apart from the free-text matchType. Nothing keeps the two consistent, so
         * each must be set on its own when a record changes.
         */
        private int peopleSystem;
        private String province;
        private String provinceId;
        private String reviewDetail;
        private String season;
        private String seasonLogo;
        /**
         * The sign-up window is held separately from the match window above, with no check
         * relating either pair, so a sign-up end that falls after the match start is stored as
         * given.
         */
        private String signBeginTime;
        private String signEndTime;
        private String sponsor;
        /**
         * Unset reads as 0, the same as an explicit zero, so this value alone cannot tell whether
         * a team count was provided.
         */
        private int teamNumber;
        private String weedOutType;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * Stored independently of cityId, so setting one does not update the other; keep both in
         * step when changing a record's city.
         */
        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public String getDetailLogo() {
            return detailLogo;
        }

        public void setDetailLogo(String detailLogo) {
            this.detailLogo = detailLogo;
        }

        public String getGroupType() {
            return groupType;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public String getHostContact() {
            return hostContact;
        }

        public void setHostContact(String hostContact) {
            this.hostContact = hostContact;
        }

        public int getIsWorldCupModel() {
            return isWorldCupModel;
        }

        public void setIsWorldCupModel(int isWorldCupModel) {
            this.isWorldCupModel = isWorldCupModel;
        }

        public int getKnockoutNumber() {
            return knockoutNumber;
        }

        public void setKnockoutNumber(int knockoutNumber) {
            this.knockoutNumber = knockoutNumber;
        }

        public String getMatchBeginTime() {
            return matchBeginTime;
        }

        public void setMatchBeginTime(String matchBeginTime) {
            this.matchBeginTime = matchBeginTime;
        }

        public String getMatchDetail() {
            return matchDetail;
        }

        public void setMatchDetail(String matchDetail) {
            this.matchDetail = matchDetail;
        }

        public String getMatchEndTime() {
            return matchEndTime;
        }

        public void setMatchEndTime(String matchEndTime) {
            this.matchEndTime = matchEndTime;
        }

        public String getMatchId() {
            return matchId;
        }

        /**
         * Accepts any String, including null or empty; nothing here rejects an id.
         */
        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public int getMatchReview() {
            return matchReview;
        }

        public void setMatchReview(int matchReview) {
            this.matchReview = matchReview;
        }

        public int getMatchRound() {
            return matchRound;
        }

        public void setMatchRound(int matchRound) {
            this.matchRound = matchRound;
        }

        public String getMatchRule() {
            return matchRule;
        }

        public void setMatchRule(String matchRule) {
            this.matchRule = matchRule;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public int getOutLineStatus() {
            return outLineStatus;
        }

        public void setOutLineStatus(int outLineStatus) {
            this.outLineStatus = outLineStatus;
        }

        public int getPeopleSystem() {
            return peopleSystem;
        }

        public void setPeopleSystem(int peopleSystem) {
            this.peopleSystem = peopleSystem;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getReviewDetail() {
            return reviewDetail;
        }

        public void setReviewDetail(String reviewDetail) {
            this.reviewDetail = reviewDetail;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getSeasonLogo() {
            return seasonLogo;
        }

        public void setSeasonLogo(String seasonLogo) {
            this.seasonLogo = seasonLogo;
        }

        public String getSignBeginTime() {
            return signBeginTime;
        }

        public void setSignBeginTime(String signBeginTime) {
            this.signBeginTime = signBeginTime;
        }

        public String getSignEndTime() {
            return signEndTime;
        }

        public void setSignEndTime(String signEndTime) {
            this.signEndTime = signEndTime;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public int getTeamNumber() {
            return teamNumber;
        }

        public void setTeamNumber(int teamNumber) {
            this.teamNumber = teamNumber;
        }

        /**
         * May return null or empty text, because the bean supplies no default.
         */
        public String getWeedOutType() {
            return weedOutType;
        }

        public void setWeedOutType(String weedOutType) {
            this.weedOutType = weedOutType;
        }
    }
}
