/*
 * Describes one match schedule entry: both teams with ids, names, logos and scores, the field and
 * place, start and end times, status and type codes, read counts and several per-match flags.
 * Flags and codes are mostly ints that read 0 until set, while ids, scores, counts and times are
 * Strings. Only the getters for place, placeDetail, the two team icons and formatDate replace a
 * missing value with ""; the rest return the field as stored. viewType sits outside the documented
 * field list and is set only through its own setter.
 */
package com.valvovik.football.bean;

import com.example.skn.framework.util.StringUtil;

import java.io.Serializable;

public class ScheduleListBean implements Serializable {

    /**
     * clothExplain : 球衣说明
     * createTime : 创建时间
     * deteleFlag : 0
     * endTime : 结束时间
     * fieldId : 3 场地id
     * fieldName : 场地名称
     * homeTeamId : 主队id
     * homeTeamName : 主队名称
     * homeTeamScore : -1
     * id : 赛事的id
     * isFindRoster : 是否找人名单\比赛前3分钟、比赛中，为 0 结束后为 1  0：未找到，1：已找到 2：无需找人
     * isRecordScore : 是否记录比分，比赛前、比赛中，未比赛结束前为 0，比赛结束后为 1
     * isSubmitRoster : 是否提交名单，比赛前、比赛中，未比赛结束前为 0，比赛结束后为 1
     * matters : 球衣说明
     * notReadNum : 未读消息
     * readNum : 已读消息
     * recordScore : 比分是否已记录 1 为已记录，0 为未记录
     * scheduleStatu : 0 赛事未开始 1 赛事已结束
     * scheduleType : 3 1：队内友谊赛，2：队际友谊赛，3：正常约战，4：积分赛，5：公开赛，6：淘汰赛
     * startTime : 开始时间
     * title : 近期赛事
     * updateTime : 更新时间
     * visitTeamId : 客队id
     * visitTeamName : 客队名称
     * visitTeamScore : -1
     * warStatu : 战报 0未引用 1引用
     */

    private int viewType;


    private String clothExplain;
    private String createTime;
    private int deteleFlag;
    private String endTime;
    private int fieldId;
    private String fieldName;
    private String homeTeamId;
    private String homeTeamName;
    private String homeTeamScore;
    private String id;
    /**
     * Int flag kept apart from the String flags isHomeTeamCaptain and isVisitTeamCaptain. The
     * three are set independently, and nothing here keeps them consistent.
     */
    private int isCaptain;
    private int isFindRoster;
    private int isRecordScore;
    private int isSubmitRoster;
    private String matters;
    private String notReadNum;
    private String readNum;
    private int recordScore;
    private int scheduleStatu;
    /**
     * Plain int code with no validation, so any value set is returned unchanged and an unset entry
     * reads 0.
     */
    private int scheduleType;
    private String startTime;
    private String title;
    private String updateTime;
    private String visitTeamId;
    private String visitTeamName;
    private String visitTeamScore;
    private String place; //地点
    private String placeDetail; //详细地点
    private String homeTeamIcon; //主队Logo
    private String visitTeamIcon;
    private int playerPosition;
    private String isHomeTeamCaptain;
    private String isVisitTeamCaptain;
    private String notifyType;
    private int warStatu;//战报 0未引用 1引用
    /**
     * Nothing in this class derives this from startTime or createTime, so it stays null, read as
     * "" through its getter, until it is set.
     */
    private String formatDate;


    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getIsHomeTeamCaptain() {
        return isHomeTeamCaptain;
    }

    public void setIsHomeTeamCaptain(String isHomeTeamCaptain) {
        this.isHomeTeamCaptain = isHomeTeamCaptain;
    }

    public String getIsVisitTeamCaptain() {
        return isVisitTeamCaptain;
    }

    public void setIsVisitTeamCaptain(String isVisitTeamCaptain) {
        this.isVisitTeamCaptain = isVisitTeamCaptain;
    }

    /**
     * Returns 0 until setViewType is called, so a caller branching on it takes the 0 case for any
     * entry whose type was never assigned.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }



    public String getPlace() {
        // Checks with StringUtil.isEmpty rather than a plain null test, so whatever that helper
        // counts as empty comes back as "" and any other value is returned as is.
        return StringUtil.isEmpty(place)?"":place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlaceDetail() {
        // Same rule as getPlace, applied to the detailed place text.
        return StringUtil.isEmpty(placeDetail)?"":placeDetail;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }

    public String getHomeTeamIcon() {
        // Uses a plain null test, not StringUtil.isEmpty, so only null is replaced and any other
        // value, blank or not, is returned unchanged.
        return homeTeamIcon ==null?"":homeTeamIcon;
    }

    public void setHomeTeamIcon(String homeTeamIcon) {
        this.homeTeamIcon = homeTeamIcon;
    }

    public String getVisitTeamIcon() {
        return visitTeamIcon ==null?"":visitTeamIcon;
    }

    public void setVisitTeamIcon(String visitTeamIcon) {
        this.visitTeamIcon = visitTeamIcon;
    }

    /**
     * Returns the stored value, which may be null. The class keeps clothExplain and matters as
     * separate fields and never copies one into the other.
     */
    public String getClothExplain() {
        return clothExplain;
    }

    public void setClothExplain(String clothExplain) {
        this.clothExplain = clothExplain;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDeteleFlag() {
        return deteleFlag;
    }

    public void setDeteleFlag(int deteleFlag) {
        this.deteleFlag = deteleFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFieldId() {
        return fieldId;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    /**
     * May return null. Parse before comparing with getVisitTeamScore, because a String comparison
     * would order "10" before "9".
     */
    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatters() {
        return matters;
    }

    public void setMatters(String matters) {
        this.matters = matters;
    }

    public int getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(int playerPosition) {
        this.playerPosition = playerPosition;
    }

    /**
     * Unread and read counts are Strings that may be null, so totalling them needs parsing.
     * Nothing here keeps them consistent with each other.
     */
    public String getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(String notReadNum) {
        this.notReadNum = notReadNum;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public int getScheduleStatu() {
        return scheduleStatu;
    }

    public void setScheduleStatu(int scheduleStatu) {
        this.scheduleStatu = scheduleStatu;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVisitTeamId() {
        return visitTeamId;
    }

    public void setVisitTeamId(String visitTeamId) {
        this.visitTeamId = visitTeamId;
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

    public int getWarStatu() {
        return warStatu;
    }

    public void setWarStatu(int warStatu) {
        this.warStatu = warStatu;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    /**
     * Has no range check, so any int set is returned unchanged and an unset entry reads 0.
     */
    public int getIsFindRoster() {
        return isFindRoster;
    }

    public void setIsFindRoster(int isFindRoster) {
        this.isFindRoster = isFindRoster;
    }

    public int getIsRecordScore() {
        return isRecordScore;
    }

    public void setIsRecordScore(int isRecordScore) {
        this.isRecordScore = isRecordScore;
    }

    public int getIsSubmitRoster() {
        return isSubmitRoster;
    }

    public void setIsSubmitRoster(int isSubmitRoster) {
        this.isSubmitRoster = isSubmitRoster;
    }

    /**
     * Kept apart from isRecordScore; the two are set by separate setters, and nothing ties one to
     * the other.
     */
    public int getRecordScore() {
        return recordScore;
    }

    public void setRecordScore(int recordScore) {
        this.recordScore = recordScore;
    }

    public String getFormatDate() {
        // Falls back to "" on null only. Since formatDate is never computed here, it stays empty
        // until setFormatDate is called.
        return formatDate==null?"":formatDate;
    }

    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
    }

}
