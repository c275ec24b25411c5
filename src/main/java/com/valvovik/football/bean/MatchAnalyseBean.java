/*
 * Groups statistics for one team: a player-list entry with per-player counts such as goals,
 * assists and cards, a team totals entry with goal, lost-ball, card and ratio figures, and the
 * team id they belong to. The outer class only stores and returns the two nested objects and the
 * id. No method adds player rows up into team totals, so the two can disagree if they are filled
 * separately. Unlike the live beans, neither the outer class nor its nested classes implement
 * Serializable.
 */
package com.valvovik.football.bean;

/**
 * 赛事->球员(数据统计、队员榜单)Bean
 */

public class MatchAnalyseBean {

    /**
     * A single TbPlayerListDtoBean rather than a collection, so this object carries one player
     * row; the getter returns the stored instance itself.
     */
    private TbPlayerListDtoBean tbPlayerListDto;

    private TbTeamDataDtoBean tbTeamDataDto;

    /**
     * An int, while the player row holds its ids as strings; it reads 0 until set, which cannot be
     * told apart from an explicit 0.
     */
    private int teamId;

    /**
     * Returns the stored reference, so edits made to the returned player row also change this
     * object's data.
     */
    public TbPlayerListDtoBean getTbPlayerListDto() {
        return tbPlayerListDto;
    }

    public void setTbPlayerListDto(TbPlayerListDtoBean tbPlayerListDto) {
        this.tbPlayerListDto = tbPlayerListDto;
    }

    public TbTeamDataDtoBean getTbTeamDataDto() {
        return tbTeamDataDto;
    }

    public void setTbTeamDataDto(TbTeamDataDtoBean tbTeamDataDto) {
        this.tbTeamDataDto = tbTeamDataDto;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    // 队员榜单
    public static class TbPlayerListDtoBean {

        /**
         * Every field in this class is a String, including counts such as goals, assists and
         * cards, so sorting or summing them needs parsing; text comparison would put "10" before
         * "9".
         */
        private String assists;

        private String cityName;

        /**
         * Kept as text, so leading zeros or non-digit values pass through unchanged.
         */
        private String clothesNum;

        private String gandaNums;

        private String goal;

        private String playerId;

        private String playerName;

        private String playerPhoto;

        private String redCard;

        private String site;

        private String teamName;

        private String totalFieldNums;

        private String yellowCard;

        public String getAssists() {
            return assists;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getClothesNum() {
            return clothesNum;
        }

        public void setClothesNum(String clothesNum) {
            this.clothesNum = clothesNum;
        }

        public String getGandaNums() {
            return gandaNums;
        }

        public void setGandaNums(String gandaNums) {
            this.gandaNums = gandaNums;
        }

        public String getGoal() {
            return goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getPlayerPhoto() {
            return playerPhoto;
        }

        public void setPlayerPhoto(String playerPhoto) {
            this.playerPhoto = playerPhoto;
        }

        public String getRedCard() {
            return redCard;
        }

        public void setRedCard(String redCard) {
            this.redCard = redCard;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getTotalFieldNums() {
            return totalFieldNums;
        }

        public void setTotalFieldNums(String totalFieldNums) {
            this.totalFieldNums = totalFieldNums;
        }

        public String getYellowCard() {
            return yellowCard;
        }

        public void setYellowCard(String yellowCard) {
            this.yellowCard = yellowCard;
        }
    }

    // 球队统计
    public static class TbTeamDataDtoBean {

        /**
         * Unlike the player row, the counts here are ints that default to 0, while the three ratio
         * fields stay strings; a team with no data set shows zero counts but null ratios.
         */
        private int assists;

        /**
         * Ratios are stored as given; nothing here computes them from totalNumber or other counts,
         * or checks that the three add up.
         */
        private String failRatio;

        private String flatRatio;

        private int goal;

        /**
         * goal and lostBalls are independent ints with no range checks, so negative values are
         * accepted.
         */
        private int lostBalls;

        private int netVictoryNums;

        private int redCard;

        private int totalNumber;

        private String winRatio;

        private int yellowCard;

        public int getAssists() {
            return assists;
        }

        public void setAssists(int assists) {
            this.assists = assists;
        }

        public String getFailRatio() {
            return failRatio;
        }

        public void setFailRatio(String failRatio) {
            this.failRatio = failRatio;
        }

        public String getFlatRatio() {
            return flatRatio;
        }

        public void setFlatRatio(String flatRatio) {
            this.flatRatio = flatRatio;
        }

        public int getGoal() {
            return goal;
        }

        public void setGoal(int goal) {
            this.goal = goal;
        }

        public int getLostBalls() {
            return lostBalls;
        }

        public void setLostBalls(int lostBalls) {
            this.lostBalls = lostBalls;
        }

        public int getNetVictoryNums() {
            return netVictoryNums;
        }

        public void setNetVictoryNums(int netVictoryNums) {
            this.netVictoryNums = netVictoryNums;
        }

        public int getRedCard() {
            return redCard;
        }

        public void setRedCard(int redCard) {
            this.redCard = redCard;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public String getWinRatio() {
            return winRatio;
        }

        public void setWinRatio(String winRatio) {
            this.winRatio = winRatio;
        }

        public int getYellowCard() {
            return yellowCard;
        }

        public void setYellowCard(int yellowCard) {
            this.yellowCard = yellowCard;
        }

    }

}
