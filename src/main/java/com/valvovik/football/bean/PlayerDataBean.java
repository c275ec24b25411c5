/*
 * Holds a player data record made of an outer holder with two text fields and a list of per-player
 * rows that store counts, names and an image file id as strings. Every getter in the nested row
 * class turns a null field into "", so display code can show any value without a null check. In
 * the outer bean only isThisTeam is guarded this way. Both classes implement Serializable, so the
 * holder and its rows can go through Java serialization together.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

public class PlayerDataBean implements Serializable{
    /**
     * identity : 申请人身份
     * isThisTeam : 球员是否本队，1-是 0-否
     * dataListDtos : []
     */

    private String identity;
    private String isThisTeam;
    private List<DataListDtosBean> dataListDtos;

    /**
     * Returns the raw field, so unlike getIsThisTeam this can give null when the value was never
     * set.
     */
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIsThisTeam() {
        // Because null becomes "", a caller may write getIsThisTeam().equals("1") without a null
        // check, and an unset flag then matches nothing.
        return isThisTeam ==null?"":isThisTeam;
    }

    public void setIsThisTeam(String isThisTeam) {
        this.isThisTeam = isThisTeam;
    }

    /**
     * May return null when no list was set, so callers that iterate it need their own guard,
     * unlike the string getters.
     */
    public List<DataListDtosBean> getDataListDtos() {
        return dataListDtos;
    }

    public void setDataListDtos(List<DataListDtosBean> dataListDtos) {
        this.dataListDtos = dataListDtos;
    }

    /**
     * Row element of dataListDtos. Every count here is a String, so arithmetic needs parsing, and
     * an unset count reads as "" rather than "0".
     */
    public static class DataListDtosBean implements Serializable {


        /**
         * assists : 助攻
         * clothesNum : 球衣号码
         * gandaNums : 出场次数
         * goal : 进球次数
         * isCaptain : 是否队长
         * photo : 头像文件ID
         * playerId : 球员ID
         * playerName : 球员姓名
         * randyNums : 首发次数
         * redCard : 红卡次数
         * site : 场上位置
         * yellowCard : 黄卡次数
         */

        private String assists;
        private String clothesNum;
        private String gandaNums;
        private String goal;
        private String isCaptain;
        private String photo;
        private String playerId;
        private String playerName;
        private String randyNums;
        private String redCard;
        private String site;
        private String yellowCard;

        public String getAssists() {
            // Follows the same null-to-empty rule as the other getters in this class. A missing
            // count gives "", which Integer.parseInt rejects, so numeric use needs an emptiness
            // check first.
            return assists ==null?"":assists;
        }

        public void setAssists(String assists) {
            this.assists = assists;
        }

        public String getClothesNum() {
            return clothesNum ==null?"":clothesNum;
        }

        public void setClothesNum(String clothesNum) {
            this.clothesNum = clothesNum;
        }

        public String getGandaNums() {
            return gandaNums ==null?"":gandaNums;
        }

        public void setGandaNums(String gandaNums) {
            this.gandaNums = gandaNums;
        }

        public String getGoal() {
            return goal ==null?"":goal;
        }

        public void setGoal(String goal) {
            this.goal = goal;
        }

        public String getIsCaptain() {
            return isCaptain ==null?"":isCaptain;
        }

        public void setIsCaptain(String isCaptain) {
            this.isCaptain = isCaptain;
        }

        public String getPhoto() {
            return photo ==null?"":photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPlayerId() {
            return playerId ==null?"":playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public String getPlayerName() {
            return playerName ==null?"":playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getRandyNums() {
            return randyNums ==null?"":randyNums;
        }

        public void setRandyNums(String randyNums) {
            this.randyNums = randyNums;
        }

        public String getRedCard() {
            return redCard ==null?"":redCard;
        }

        public void setRedCard(String redCard) {
            this.redCard = redCard;
        }

        public String getSite() {
            return site ==null?"":site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getYellowCard() {
            return yellowCard ==null?"":yellowCard;
        }

        public void setYellowCard(String yellowCard) {
            this.yellowCard = yellowCard;
        }
    }
}
