/*
 * Holds one live-match record as plain mutable state: the outer object carries a match id, a
 * process id and a ProcessBean, and the nested TbMatchLiveOutputDtoBean carries team names, logos,
 * clothes colours, scores, half times, venue and a status int for the live entry. Data goes in
 * only through setters and comes out only through getters. No method computes, validates or links
 * values, so any consistency between fields depends on whoever fills them. Both classes implement
 * Serializable, so an instance and its nested output bean can be written through java.io object
 * streams.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes written before such a change then fail to read back.
 */
public class LiveBean implements Serializable {

    /**
     * Independent of the nested bean's own matchId: setting one never updates the other, so a
     * caller that needs them equal must set both.
     */
    private String matchId;

    /**
     * When this is non-null, serializing the LiveBean also serializes it, so ProcessBean must be
     * serializable or writing the object stream fails.
     */
    private ProcessBean processDto;

    /**
     * Like matchId, this is kept apart from the nested processId, and nothing syncs the two.
     */
    private String processId;

    /**
     * Null until setTbMatchLiveOutputDto is called; the getter then returns that same instance, so
     * changes made through it show up here too.
     */
    private TbMatchLiveOutputDtoBean tbMatchLiveOutputDto;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public ProcessBean getProcessDto() {
        return processDto;
    }

    public void setProcessDto(ProcessBean processDto) {
        this.processDto = processDto;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public TbMatchLiveOutputDtoBean getTbMatchLiveOutputDto() {
        return tbMatchLiveOutputDto;
    }

    public void setTbMatchLiveOutputDto(TbMatchLiveOutputDtoBean tbMatchLiveOutputDto) {
        this.tbMatchLiveOutputDto = tbMatchLiveOutputDto;
    }

    /**
     * Static nested class, so it has no link to an enclosing LiveBean and can be built and filled
     * on its own before being passed to setTbMatchLiveOutputDto.
     */
    public static class TbMatchLiveOutputDtoBean implements Serializable {

        /**
         * Half times are held as strings with no parsing, so their format is whatever the setter
         * received.
         */
        private String firstHalfTime;

        /**
         * Scores are strings, stored once for each side and again in the combined score field;
         * nothing here derives one from the others, so any arithmetic needs parsing that handles
         * null or non-numeric text.
         */
        private String guestScore;

        private String guestTeamClotherColor;

        private String guestTeamId;

        private String guestTeamLogo;

        private String guestTeamName;

        private String lastHalfTime;

        /**
         * Stored as given; no date format is parsed or checked.
         */
        private String liveDate;

        private String liveId;

        /**
         * The only int field in this class, so it reads 0 before any set call; a status of 0
         * cannot be told apart from an unset one.
         */
        private int liveStatus;

        private String masterScore;

        private String masterTeamClothesColor;

        private String masterTeamId;

        private String masterTeamLogo;

        private String masterTeamName;

        private String matchAddress;

        private String matchId;

        private String matchName;

        private String matchType;

        private String processGroup;

        private String processId;

        private String score;

        private String season;

        private String wonderfulMoment;

        public String getFirstHalfTime() {
            return firstHalfTime;
        }

        public void setFirstHalfTime(String firstHalfTime) {
            this.firstHalfTime = firstHalfTime;
        }

        public String getGuestScore() {
            return guestScore;
        }

        public void setGuestScore(String guestScore) {
            this.guestScore = guestScore;
        }

        public String getGuestTeamClotherColor() {
            return guestTeamClotherColor;
        }

        public void setGuestTeamClotherColor(String guestTeamClotherColor) {
            this.guestTeamClotherColor = guestTeamClotherColor;
        }

        public String getGuestTeamId() {
            return guestTeamId;
        }

        public void setGuestTeamId(String guestTeamId) {
            this.guestTeamId = guestTeamId;
        }

        public String getGuestTeamLogo() {
            return guestTeamLogo;
        }

        public void setGuestTeamLogo(String guestTeamLogo) {
            this.guestTeamLogo = guestTeamLogo;
        }

        public String getGuestTeamName() {
            return guestTeamName;
        }

        public void setGuestTeamName(String guestTeamName) {
            this.guestTeamName = guestTeamName;
        }

        public String getLastHalfTime() {
            return lastHalfTime;
        }

        public void setLastHalfTime(String lastHalfTime) {
            this.lastHalfTime = lastHalfTime;
        }

        public String getLiveDate() {
            return liveDate;
        }

        public void setLiveDate(String liveDate) {
            this.liveDate = liveDate;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getMasterScore() {
            return masterScore;
        }

        public void setMasterScore(String masterScore) {
            this.masterScore = masterScore;
        }

        public String getMasterTeamClothesColor() {
            return masterTeamClothesColor;
        }

        public void setMasterTeamClothesColor(String masterTeamClothesColor) {
            this.masterTeamClothesColor = masterTeamClothesColor;
        }

        public String getMasterTeamId() {
            return masterTeamId;
        }

        public void setMasterTeamId(String masterTeamId) {
            this.masterTeamId = masterTeamId;
        }

        public String getMasterTeamLogo() {
            return masterTeamLogo;
        }

        public void setMasterTeamLogo(String masterTeamLogo) {
            this.masterTeamLogo = masterTeamLogo;
        }

        public String getMasterTeamName() {
            return masterTeamName;
        }

        public void setMasterTeamName(String masterTeamName) {
            this.masterTeamName = masterTeamName;
        }

        public String getMatchAddress() {
            return matchAddress;
        }

        public void setMatchAddress(String matchAddress) {
            this.matchAddress = matchAddress;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getProcessGroup() {
            return processGroup;
        }

        public void setProcessGroup(String processGroup) {
            this.processGroup = processGroup;
        }

        public String getProcessId() {
            return processId;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getWonderfulMoment() {
            return wonderfulMoment;
        }

        public void setWonderfulMoment(String wonderfulMoment) {
            this.wonderfulMoment = wonderfulMoment;
        }
    }
}
