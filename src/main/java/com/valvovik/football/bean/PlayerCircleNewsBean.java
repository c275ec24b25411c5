/*
 * Holds one player-circle post: author and team details, text, timing, counters, like and follow
 * state, an optional linked match, attachments, a list of forwarded posts and a thumb list, plus a
 * local expand flag. Three static nested classes describe the linked match, each forwarded post
 * and that post's topics. The outer class and the nested classes are Serializable, so a whole post
 * can be written with Java serialization, which also writes its lists and their elements. Every
 * member is a plain field with a getter and setter; no method computes or checks anything.
 */
package com.valvovik.football.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the player circle. isThumb "2" liked, "1" not; isFollow "2" followed, "1" not.
 */
public class PlayerCircleNewsBean implements Serializable {
    /**
     * id names the post itself, while userId and playerId name its author; the class defines no
     * equals, so two copies of the same post compare unequal.
     */
    private String id;
    private String userId;
    private String playerId;
    private String playerName;
    private String playerImg;
    private String teamId;
    private String teamName;
    private String province;
    private String city;
    /**
     * Stored as received; nothing here splits or trims it.
     */
    private String content;
    /**
     * A ready-formatted time string; it is not parsed, so it cannot be used for ordering without
     * parsing.
     */
    private String createTimeFormat;
    /**
     * 1 text, 2 photos, 3 video.
     */
    private int newsType;
    /**
     * Changing isThumb does not update thumbId or thumNumber; the three are separate fields that a
     * caller must keep in step.
     */
    private String isThumb;
    private String thumbId;
    /**
     * The like, comment and forward counts are strings, so adding one needs parsing, for example
     * "9" to 9, plus one, then back to "10".
     */
    private String thumNumber;
    private String commentNumber;
    private String transmitNum;
    /**
     * Compare with equals, not ==, since this and the other flag fields are strings.
     */
    private String isFollow;
    /**
     * isTop and isDelete are string flags with no meaning fixed in this class.
     */
    private String isTop;
    private String isDelete;
    /**
     * The linked match: 1 cup, 2 league, 3 challenge.
     */
    private int unionMatchType;
    /**
     * Null until set; check before reading its names or scores.
     */
    private TbUnionMatchDtoBean tbUnionMatchDto;
    /**
     * The list getters return the stored references, so calling add on getAttachList() changes
     * this post, and each list is null, not empty, until set.
     */
    private List<AttachListBean> attachList;
    private List<ListBean> list;
    /**
     * thumbList holds CommentBean elements; it is independent of thumNumber, so its size need not
     * equal that count.
     */
    private List<CommentBean> thumbList;
    /**
     * Local only: whether the text is shown in full.
     */
    private boolean expand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPlayerImg() {
        return playerImg;
    }

    public void setPlayerImg(String playerImg) {
        this.playerImg = playerImg;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    /**
     * newsType reads 0 when never set, which is none of the field's listed codes, so a switch on
     * it needs a default branch.
     */
    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public String getIsThumb() {
        return isThumb;
    }

    public void setIsThumb(String isThumb) {
        this.isThumb = isThumb;
    }

    public String getThumbId() {
        return thumbId;
    }

    public void setThumbId(String thumbId) {
        this.thumbId = thumbId;
    }

    public String getThumNumber() {
        return thumNumber;
    }

    public void setThumNumber(String thumNumber) {
        this.thumNumber = thumNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getTransmitNum() {
        return transmitNum;
    }

    public void setTransmitNum(String transmitNum) {
        this.transmitNum = transmitNum;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * unionMatchType is likewise 0 when unset; it is a separate field from tbUnionMatchDto, so one
     * can be set without the other.
     */
    public int getUnionMatchType() {
        return unionMatchType;
    }

    public void setUnionMatchType(int unionMatchType) {
        this.unionMatchType = unionMatchType;
    }

    public TbUnionMatchDtoBean getTbUnionMatchDto() {
        return tbUnionMatchDto;
    }

    public void setTbUnionMatchDto(TbUnionMatchDtoBean tbUnionMatchDto) {
        this.tbUnionMatchDto = tbUnionMatchDto;
    }

    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachListBean> attachList) {
        this.attachList = attachList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<CommentBean> getThumbList() {
        return thumbList;
    }

    public void setThumbList(List<CommentBean> thumbList) {
        this.thumbList = thumbList;
    }

    /**
     * expand is not transient, so Java serialization carries it with the post; it starts false for
     * each new instance.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * The match a post is linked to.
     */
    public static class TbUnionMatchDtoBean implements Serializable {
        private String matchProcessId;
        private String homeTeamName;
        /**
         * Scores are strings, so comparing "10" with "9" as text ranks "10" lower; parse them to
         * compare numerically.
         */
        private String homeTeamScore;
        private String visitTeamName;
        private String visitTeamScore;

        public String getMatchProcessId() {
            return matchProcessId;
        }

        public void setMatchProcessId(String matchProcessId) {
            this.matchProcessId = matchProcessId;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public String getHomeTeamScore() {
            return homeTeamScore;
        }

        public void setHomeTeamScore(String homeTeamScore) {
            this.homeTeamScore = homeTeamScore;
        }

        public String getVisitTeamName() {
            return visitTeamName;
        }

        public void setVisitTeamName(String visitTeamName) {
            this.visitTeamName = visitTeamName;
        }

        public String getVisitTeamScore() {
            return visitTeamScore;
        }

        public void setVisitTeamScore(String visitTeamScore) {
            this.visitTeamScore = visitTeamScore;
        }
    }

    /**
     * A forwarded post in the forwarding chain.
     */
    public static class ListBean implements Serializable {
        /**
         * newsId names the forwarded post and publisherId its author, stored next to name and
         * content as plain strings.
         */
        private String newsId;
        private String publisherId;
        private String name;
        private String content;
        /**
         * A string flag; nothing here hides content when it is set, so readers must check it
         * themselves.
         */
        private String deleteFlag;
        private String url;
        /**
         * url and urlType are independent strings; the class does not check that a type
         * accompanies each address.
         */
        private String urlType;
        /**
         * The field is spelled topicLit, with accessors to match; it is null, not empty, until
         * set.
         */
        private List<TopicLitBean> topicLit;

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getPublisherId() {
            return publisherId;
        }

        public void setPublisherId(String publisherId) {
            this.publisherId = publisherId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public List<TopicLitBean> getTopicLit() {
            return topicLit;
        }

        public void setTopicLit(List<TopicLitBean> topicLit) {
            this.topicLit = topicLit;
        }

        /**
         * Static and Serializable, nested inside ListBean; from outside it is named
         * PlayerCircleNewsBean.ListBean.TopicLitBean.
         */
        public static class TopicLitBean implements Serializable {
            private String topicId;
            private String topicName;
            /**
             * The field and accessors spell it topicCreater; renames must change all three
             * together.
             */
            private String topicCreater;

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }

            public String getTopicCreater() {
                return topicCreater;
            }

            public void setTopicCreater(String topicCreater) {
                this.topicCreater = topicCreater;
            }
        }
    }
}
