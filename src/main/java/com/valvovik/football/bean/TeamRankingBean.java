/*
 * Holds one team's row in a ranking table, with every statistic kept as text, and makes teamId the
 * row's identity: equals and hashCode depend on that field alone. Eight of the fourteen getters
 * turn a null field into an empty string so display code can use them directly; the rest return
 * null when unset.
 */
package com.valvovik.football.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * @Desc 球队排行榜
 */
public class TeamRankingBean implements Serializable {
    /**
     * field : 8
     * lostBalls : 1/4
     * goal : 25
     * failNums : 6
     * flatNums : 0
     * netVictoryNums : 19
     * photo : http://dev.sports.example/upload/logo/2017/07/07/ef102b55432b4857ad7bbab641c4ddbb.jpg
     * score : 47
     * teamId : 147
     * teamName : 测试游侠队
     * winNums : 8
     */


    private String field;
    /**
     * Text rather than a number; the sample above contains a slash, so parsing it as a single
     * integer can fail.
     */
    private String lostBalls;
    private String goal;
    private String failNums;
    private String flatNums;
    private String netVictoryNums;
    private String photo;
    private String score;
    private String teamId;
    private String teamName;
    private String winNums;
    private String groupName;
    private String isStorage;//0已出局，1未出局
    private String location;//单场最高进球数

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getLostBalls() {
        return lostBalls;
    }

    public void setLostBalls(String lostBalls) {
        this.lostBalls = lostBalls;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public String getFailNums() {
        return failNums == null ? "" : failNums;
    }

    public void setFailNums(String failNums) {
        this.failNums = failNums;
    }

    public String getFlatNums() {
        return flatNums == null ? "" : flatNums;
    }

    public void setFlatNums(String flatNums) {
        this.flatNums = flatNums;
    }

    public String getNetVictoryNums() {
        return netVictoryNums == null ? "" : netVictoryNums;
    }

    public void setNetVictoryNums(String netVictoryNums) {
        this.netVictoryNums = netVictoryNums;
    }

    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns an empty string for null, but equals and hashCode read the raw field, so a bean with
     * a null id and one with an empty id show the same id yet are not equal.
     */
    public String getTeamId() {
        return teamId == null ? "" : teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName == null ? "" : teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getWinNums() {
        return winNums == null ? "" : winNums;
    }

    public void setWinNums(String winNums) {
        this.winNums = winNums;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsStorage() {
        return isStorage;
    }

    public void setIsStorage(String isStorage) {
        this.isStorage = isStorage;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Two rows are equal when their teamId fields match, and TextUtils.equals also treats two
     * nulls as equal, so rows without an id all equal each other. Any other type falls back to
     * Object identity, which is false unless obj is this same bean, and false for null.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TeamRankingBean) {
            TeamRankingBean bean = (TeamRankingBean) obj;
            return TextUtils.equals(bean.teamId, teamId);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Hashes the same raw teamId that equals uses, with 0 for null, so equal rows share a hash.
     * Changing teamId while the bean is a HashSet element or HashMap key leaves it in its old
     * bucket.
     */
    @Override
    public int hashCode() {
        return teamId == null ? 0 : teamId.hashCode();
    }
}
