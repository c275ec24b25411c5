/*
 * Serializable holder for one event's detail: an apply status, match and process records, and
 * lists of history matches, teams, player rankings, team rankings and cup scores, with
 * MatchTeamDtoListBean nested for team entries. Three list getters, for history matches, player
 * rankings and team rankings, swap a null field for a new empty ArrayList. The team and cup score
 * getters return the field as is and may give null. The empty list from a null field is fresh on
 * each call and never stored, so adding to it leaves the bean unchanged.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventDetailBean implements Serializable {
    /**
     * An int status code, with text in applyStatusDetail; the two are set separately and nothing
     * keeps them consistent.
     */
    private int applyStatus;
    private String applyStatusDetail;
    private MatchBean matchDto;
    private ProcessBean processDto;
    private List<MatchBean> historyMatchDtoList;
    private List<MatchTeamDtoListBean> matchTeamDtoList;
    private List<PlayerRankingBean> tbPlayerListDtoList;
    private List<TeamRankingBean> tbTeamRankingDtoList;
    private List<CupMathTeamRankDot> cupScoreDtoList;
    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyStatusDetail() {
        return applyStatusDetail;
    }

    public void setApplyStatusDetail(String applyStatusDetail) {
        this.applyStatusDetail = applyStatusDetail;
    }

    public MatchBean getMatchDto() {
        return matchDto;
    }

    public void setMatchDto(MatchBean matchDto) {
        this.matchDto = matchDto;
    }

    public ProcessBean getProcessDto() {
        return processDto;
    }

    public void setProcessDto(ProcessBean processDto) {
        this.processDto = processDto;
    }

    public List<MatchBean> getHistoryMatchDtoList() {
        // Example: if this list was never set, each call returns a new empty list, so size() is 0
        // and callers can loop without a null check, but items added to that list are lost.
        return historyMatchDtoList == null ? new ArrayList<>() : historyMatchDtoList;
    }

    public void setHistoryMatchDtoList(List<MatchBean> historyMatchDtoList) {
        this.historyMatchDtoList = historyMatchDtoList;
    }

    public List<MatchTeamDtoListBean> getMatchTeamDtoList() {
        // Unlike the guarded getters, this returns the raw field, so a null here reaches the
        // caller.
        return matchTeamDtoList;
    }

    public void setMatchTeamDtoList(List<MatchTeamDtoListBean> matchTeamDtoList) {
        this.matchTeamDtoList = matchTeamDtoList;
    }

    public List<PlayerRankingBean> getTbPlayerListDtoList() {
        return tbPlayerListDtoList == null ? new ArrayList<>() : tbPlayerListDtoList;
    }

    public void setTbPlayerListDtoList(List<PlayerRankingBean> tbPlayerListDtoList) {
        this.tbPlayerListDtoList = tbPlayerListDtoList;
    }

    public List<TeamRankingBean> getTbTeamRankingDtoList() {
        return tbTeamRankingDtoList == null ? new ArrayList<>() : tbTeamRankingDtoList;
    }

    public void setTbTeamRankingDtoList(List<TeamRankingBean> tbTeamRankingDtoList) {
        this.tbTeamRankingDtoList = tbTeamRankingDtoList;
    }

    public List<CupMathTeamRankDot> getCupScoreDtoList() {
        // Also returns the raw field with no null substitution.
        return cupScoreDtoList;
    }

    public void setCupScoreDtoList(List<CupMathTeamRankDot> cupScoreDtoList) {
        this.cupScoreDtoList = cupScoreDtoList;
    }

    /**
     * Static nested and Serializable, so it can serialize together with the outer bean.
     */
    public static class MatchTeamDtoListBean implements Serializable{
        /**
         * icon : string
         * matchId : string
         * peopleNumber : 0
         * teamDetail : string
         * teamId : string
         * teamName : string
         * teamStatus : 0
         */

        private String icon;
        private String matchId;
        /**
         * This int count defaults to 0 when absent.
         */
        private int peopleNumber;
        private String teamDetail;
        private String teamId;
        private String teamName;
        /**
         * Explicitly starts at 0, the same as the int default, so a team with no status set reads
         * 0.
         */
        private int teamStatus = 0;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public int getPeopleNumber() {
            return peopleNumber;
        }

        public void setPeopleNumber(int peopleNumber) {
            this.peopleNumber = peopleNumber;
        }

        public String getTeamDetail() {
            return teamDetail;
        }

        public void setTeamDetail(String teamDetail) {
            this.teamDetail = teamDetail;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public int getTeamStatus() {
            return teamStatus;
        }

        public void setTeamStatus(int teamStatus) {
            this.teamStatus = teamStatus;
        }

    }
}
