/*
 * Holds a knockout bracket by stage: single ProcessBean entries for the final and the third-place
 * match, and lists for the eighth-final, quarter-final and semi-final stages. The class only
 * stores and returns these references. It checks neither list lengths nor that each entry's
 * processType fits its stage, so the shape of the sample above is not enforced.
 */
package com.valvovik.football.bean;

import java.util.List;

public class WorldCupMatchBean {

    /**
     * semifinalProcessDtoList : [{"matchName":"","processId":"","processType":"1"},{"matchName":"","processId":"","processType":"1"},{"matchName":"","processId":"","processType":"1"},{"matchName":"","processId":"","processType":"1"}]
     * thirdProcessDto : {"matchName":"","processId":"","processType":"3"}
     * finalsProcessDto : {"matchName":"","processId":"","processType":"4"}
     * eighthProcessDtoList : [{"matchName":"","processId":"","processType":"5"},{"matchName":"","processId":"","processType":"5"}]
     * quarterProcessDtoList : [{"matchName":"","processId":"","processType":"6"},{"matchName":"","processId":"","processType":"6"}]
     */

    private ProcessBean finalsProcessDto;
    private ProcessBean thirdProcessDto;
    /**
     * Each stage list is null until set, and its getter returns the stored list itself, so edits
     * made through a getter change this bean.
     */
    private List<ProcessBean> eighthProcessDtoList;
    private List<ProcessBean> quarterProcessDtoList;
    private List<ProcessBean> semifinalProcessDtoList;

    public List<ProcessBean> getEighthProcessDtoList() {
        return eighthProcessDtoList;
    }

    public void setEighthProcessDtoList(List<ProcessBean> eighthProcessDtoList) {
        this.eighthProcessDtoList = eighthProcessDtoList;
    }

    /**
     * The final and third-place stages are single objects, not lists, so callers must null-check
     * them on their own rather than iterate over them.
     */
    public ProcessBean getFinalsProcessDto() {
        return finalsProcessDto;
    }

    public void setFinalsProcessDto(ProcessBean finalsProcessDto) {
        this.finalsProcessDto = finalsProcessDto;
    }

    public List<ProcessBean> getQuarterProcessDtoList() {
        return quarterProcessDtoList;
    }

    public void setQuarterProcessDtoList(List<ProcessBean> quarterProcessDtoList) {
        this.quarterProcessDtoList = quarterProcessDtoList;
    }

    public List<ProcessBean> getSemifinalProcessDtoList() {
        return semifinalProcessDtoList;
    }

    public void setSemifinalProcessDtoList(List<ProcessBean> semifinalProcessDtoList) {
        this.semifinalProcessDtoList = semifinalProcessDtoList;
    }

    public ProcessBean getThirdProcessDto() {
        return thirdProcessDto;
    }

    public void setThirdProcessDto(ProcessBean thirdProcessDto) {
        this.thirdProcessDto = thirdProcessDto;
    }

}
