/*
 * Pairs a label with an int percent for one chart axis; the constructor sets both and the setters
 * can change them later. Nothing bounds percent, so values below 0 or above 100 are kept as given.
 */
package com.valvovik.football.bean;

/**
 * One axis of the radar chart.
 */
public class RadarData {
    private String title;
    private int percent;

    public RadarData(String title, int percent) {
        this.title = title;
        this.percent = percent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
