/*
 * A code and value pair with plain accessors; unlike MatchConfigBean it keeps the default
 * toString.
 */
package com.valvovik.football.bean;

public class PlaceConfigBean {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
