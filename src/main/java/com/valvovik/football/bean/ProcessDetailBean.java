/*
 * Wraps one match's process list together with its match date and a captain flag.
 */
package com.valvovik.football.bean;

import java.util.ArrayList;
import java.util.List;

public class ProcessDetailBean {


    /**
     * captain : 是否作为队长
     * matchDate : 比赛日期
     * processDtoList : [{"gandaFlag":"确认使用赶得来","isReport":"是否举报","pbDesc":"进球","processId":"唯一识别ID","processType":"进程类型","processVaribale":"球员姓名 - 场上位置","teamName":"进程主体球队名称"}]
     */

    private boolean captain;
    private String matchDate;
    private List<ProcessBean> processDtoList;

    public boolean isCaptain() {
        return captain;
    }

    public void setCaptain(boolean captain) {
        this.captain = captain;
    }

    public String getMatchDate() {
        return matchDate ==null?"":matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public List<ProcessBean> getProcessDtoList() {
        // A null list is replaced by a fresh empty ArrayList on each call, and that list is not
        // stored. Items added to the returned list while the field is null are therefore not kept
        // in the bean; use setProcessDtoList to attach a list.
        return processDtoList==null?new ArrayList<ProcessBean>():processDtoList;
    }

    public void setProcessDtoList(List<ProcessBean> processDtoList) {
        this.processDtoList = processDtoList;
    }

}
