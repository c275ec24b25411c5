/*
 * Wraps a single season name and returns it from toString, so the object displays as that name
 * wherever toString is used.
 */
package com.valvovik.football.bean;

import java.io.Serializable;

public class MatchSeasonConfigBean implements Serializable {
    private String seasonName;

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    /**
     * The picker shows the season name.
     */
    @Override
    public String toString() {
        return seasonName;
    }
}
