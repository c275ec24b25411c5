/*
 * Collects the data shown on a competition's information tab: team and player award lists, a
 * personal-data object and a list of articles, each article with photos and optional first-video
 * info. The outer class and its two static nested classes only store and return what they are
 * given.
 */
package com.valvovik.football.bean;

import java.util.List;

/**
 * The information tab of a competition.
 */
public class MatchInformationDetailBean {
    /**
     * Both award lists use MatchAwardsBean; the class keeps them in separate fields and does not
     * check each element's honorType against the list it sits in.
     */
    private List<MatchAwardsBean> matchTeamTbHonorList;
    private List<MatchAwardsBean> matchPersonTbHonorList;
    private PlayerDataListBean tbPersonalDataDto;
    private List<TbMatchInformationDtoListBean> tbMatchInformationDtoList;

    public List<MatchAwardsBean> getMatchTeamTbHonorList() {
        return matchTeamTbHonorList;
    }

    public void setMatchTeamTbHonorList(List<MatchAwardsBean> matchTeamTbHonorList) {
        this.matchTeamTbHonorList = matchTeamTbHonorList;
    }

    public List<MatchAwardsBean> getMatchPersonTbHonorList() {
        return matchPersonTbHonorList;
    }

    public void setMatchPersonTbHonorList(List<MatchAwardsBean> matchPersonTbHonorList) {
        this.matchPersonTbHonorList = matchPersonTbHonorList;
    }

    public PlayerDataListBean getTbPersonalDataDto() {
        return tbPersonalDataDto;
    }

    public void setTbPersonalDataDto(PlayerDataListBean tbPersonalDataDto) {
        this.tbPersonalDataDto = tbPersonalDataDto;
    }

    public List<TbMatchInformationDtoListBean> getTbMatchInformationDtoList() {
        return tbMatchInformationDtoList;
    }

    public void setTbMatchInformationDtoList(List<TbMatchInformationDtoListBean> tbMatchInformationDtoList) {
        this.tbMatchInformationDtoList = tbMatchInformationDtoList;
    }

    /**
     * Static, so instances need no enclosing MatchInformationDetailBean; each holds one article's
     * text fields, photo list and first-video info.
     */
    public static class TbMatchInformationDtoListBean {
        private String id;
        private String title;
        private String deLabelContent;
        private String publishTime;
        /**
         * Any rename must change the field and both accessors together, since they share the
         * issuerNname spelling.
         */
        private String issuerNname;
        /**
         * Holds photo addresses as plain strings; the getter returns the stored list itself, and
         * it is null, not empty, until set.
         */
        private List<String> infoPhotoList;
        /**
         * Null when no video object was set; check before calling getUrl or getFrameUrl.
         */
        private FirstVideoInfoDtoBean firstVideoInfoDto;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDeLabelContent() {
            return deLabelContent;
        }

        public void setDeLabelContent(String deLabelContent) {
            this.deLabelContent = deLabelContent;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public String getIssuerNname() {
            return issuerNname;
        }

        public void setIssuerNname(String issuerNname) {
            this.issuerNname = issuerNname;
        }

        public List<String> getInfoPhotoList() {
            return infoPhotoList;
        }

        public void setInfoPhotoList(List<String> infoPhotoList) {
            this.infoPhotoList = infoPhotoList;
        }

        public FirstVideoInfoDtoBean getFirstVideoInfoDto() {
            return firstVideoInfoDto;
        }

        public void setFirstVideoInfoDto(FirstVideoInfoDtoBean firstVideoInfoDto) {
            this.firstVideoInfoDto = firstVideoInfoDto;
        }
    }

    /**
     * Holds a video's address and a frame image address; neither value is checked.
     */
    public static class FirstVideoInfoDtoBean {
        private String url;
        private String frameUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFrameUrl() {
            return frameUrl;
        }

        public void setFrameUrl(String frameUrl) {
            this.frameUrl = frameUrl;
        }
    }
}
