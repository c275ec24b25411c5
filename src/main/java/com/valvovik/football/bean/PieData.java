/*
 * One chart slice: label, numeric value and type set by the constructor, plus an angle field
 * filled in afterwards.
 */
package com.valvovik.football.bean;

/**
 * A slice of the pie chart: pieType 1 won, 2 drawn, 3 lost; angle is worked out by the chart.
 */
public class PieData {
    private String text;
    /**
     * A float, so a count such as 3 is stored as 3.0f.
     */
    private float value;
    private int pieType;
    /**
     * Stays 0f until setAngle is called; the constructor does not derive it from value.
     */
    private float angle;

    public PieData(String text, float value, int pieType) {
        this.text = text;
        this.value = value;
        this.pieType = pieType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getPieType() {
        return pieType;
    }

    public void setPieType(int pieType) {
        this.pieType = pieType;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
