/*
 * Carries one match record for both sides as Strings: place, time, format, match label, team ids
 * and each side's goals, assists, fouls, cards, names and photos. Every getter turns a null field
 * into an empty string, so values can be shown or joined without null checks. Setters store
 * whatever they receive, including null. Because of this mapping, a reader cannot tell an unset
 * field from one set to "". Numeric stats must also be parsed by the caller, and parsing fails on
 * "".
 */
package com.valvovik.football.bean;

public class MatchRecordBean {

    private String place;
    private String time;
    private String format;
    private String match;
    private String guestTeamId;//客队队id
    private String masterTeamId;//主队队id

    /**
     * Each per-side stat is a String with no unit or range check. A value such as "3" is kept as
     * text.
     */
    private String guestassists;
    private String guestfoul;
    private String guestgoal;
    private String guestphoto;
    private String guestredCard;
    private String guestteamName;
    private String guestyellowCard;
    private String masterassists;
    private String masterfoul;
    private String mastergoal;
    private String masterphoto;
    private String masterredCard;
    private String masterteamName;
    private String masteryellowCard;

    /**
     * The null-to-empty mapping happens only on read; the field itself can still hold null. Code
     * inside this class that reads the field directly must handle null itself.
     */
    public String getFormat() {
        return format == null?"":format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getGuestassists() {
        return guestassists==null?"":guestassists;
    }

    public void setGuestassists(String guestassists) {
        this.guestassists = guestassists;
    }

    public String getGuestfoul() {
        return guestfoul==null?"":guestfoul;
    }

    public void setGuestfoul(String guestfoul) {
        this.guestfoul = guestfoul;
    }

    /**
     * Goals come back as text. A missing value gives "", so Integer.parseInt on the result throws
     * NumberFormatException unless the caller checks for empty first.
     */
    public String getGuestgoal() {
        return guestgoal==null?"":guestgoal;
    }

    public void setGuestgoal(String guestgoal) {
        this.guestgoal = guestgoal;
    }

    public String getGuestphoto() {
        return guestphoto==null?"":guestphoto;
    }

    public void setGuestphoto(String guestphoto) {
        this.guestphoto = guestphoto;
    }

    public String getGuestredCard() {
        return guestredCard==null?"":guestredCard;
    }

    public void setGuestredCard(String guestredCard) {
        this.guestredCard = guestredCard;
    }

    public String getGuestteamName() {
        return guestteamName==null?"":guestteamName;
    }

    public void setGuestteamName(String guestteamName) {
        this.guestteamName = guestteamName;
    }

    public String getGuestyellowCard() {
        return guestyellowCard==null?"":guestyellowCard;
    }

    public void setGuestyellowCard(String guestyellowCard) {
        this.guestyellowCard = guestyellowCard;
    }

    public String getMasterassists() {
        return masterassists==null?"":masterassists;
    }

    public void setMasterassists(String masterassists) {
        this.masterassists = masterassists;
    }

    public String getMasterfoul() {
        return masterfoul==null?"":masterfoul;
    }

    public void setMasterfoul(String masterfoul) {
        this.masterfoul = masterfoul;
    }

    public String getMastergoal() {
        return mastergoal==null?"":mastergoal;
    }

    public void setMastergoal(String mastergoal) {
        this.mastergoal = mastergoal;
    }

    public String getMasterphoto() {
        return masterphoto==null?"":masterphoto;
    }

    public void setMasterphoto(String masterphoto) {
        this.masterphoto = masterphoto;
    }

    public String getMasterredCard() {
        return masterredCard==null?"":masterredCard;
    }

    public void setMasterredCard(String masterredCard) {
        this.masterredCard = masterredCard;
    }

    public String getMasterteamName() {
        return masterteamName==null?"":masterteamName;
    }

    public void setMasterteamName(String masterteamName) {
        this.masterteamName = masterteamName;
    }

    public String getMasteryellowCard() {
        return masteryellowCard==null?"":masteryellowCard;
    }

    public void setMasteryellowCard(String masteryellowCard) {
        this.masteryellowCard = masteryellowCard;
    }

    public String getMatch() {
        return match==null?"":match;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public String getPlace() {
        return place==null?"":place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time==null?"":time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Id getters also return "" for null. Two unset ids therefore compare equal: "".equals("") is
     * true.
     */
    public String getMasterTeamId() {
        return masterTeamId==null?"":masterTeamId;
    }

    public void setMasterTeamId(String masterTeamId) {
        this.masterTeamId = masterTeamId;
    }

    public String getGuestTeamId() {
        return guestTeamId==null?"":guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }
}
