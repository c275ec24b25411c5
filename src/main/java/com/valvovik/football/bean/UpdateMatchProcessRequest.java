/*
 * Holds new timing and place values for one match process, identified by processId. All five
 * fields are plain Strings with no parsing or checks, so the time format, and whether matchEndTime
 * comes after matchTime, are left to whoever fills and reads them.
 */
package com.valvovik.football.bean;

public class UpdateMatchProcessRequest {
    private String processId;
    private String matchTime;
    private String matchEndTime;
    private String matchAddress;
    private String placeDetail;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getMatchEndTime() {
        return matchEndTime;
    }

    public void setMatchEndTime(String matchEndTime) {
        this.matchEndTime = matchEndTime;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public void setMatchAddress(String matchAddress) {
        this.matchAddress = matchAddress;
    }

    public String getPlaceDetail() {
        return placeDetail;
    }

    public void setPlaceDetail(String placeDetail) {
        this.placeDetail = placeDetail;
    }
}
