/*
 * Holds one shirt number and its usage status as Strings, as in the sample list on the fields.
 * Values pass through unchecked.
 */
package com.valvovik.football.bean;

public class PlayerClothesNumBean {
    //    [{"clotchesNum":"4","numStatus":"0"},{"clotchesNum":"6","numStatus":"0"},
    // {"clotchesNum":"7","numStatus":"0"},{"clotchesNum":"10","numStatus":"0"},{"clotchesNum":"11","numStatus":"1"}] ;0为未使用，1已经使用
    private String clotchesNum;
    /**
     * numStatus is text, so test it with "1".equals(...) rather than a numeric comparison. It is
     * null if unset.
     */
    private String numStatus;

    public String getClotchesNum() {
        return clotchesNum;
    }

    public void setClotchesNum(String clotchesNum) {
        this.clotchesNum = clotchesNum;
    }

    public String getNumStatus() {
        return numStatus;
    }

    public void setNumStatus(String numStatus) {
        this.numStatus = numStatus;
    }
}
