/*
 * A code and value pair whose toString shows only the value, so a list of these displays as values
 * wherever toString is called.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class MatchConfigBean implements Serializable {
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

    /**
     * The picker shows the value.
     */
    @Override
    public String toString() {
        // Returns null if value was never set.
        return value;
    }
}
