/*
 * Describes a pitch measured by the band: id, name, place text, turf type, and the longitude and
 * latitude of its four corners (left far, right far, left near, right near). Each of the eight
 * coordinates is a separate string, and every accessor passes values through unchanged.
 */
package com.valvovik.football.ble.bean;

import java.io.Serializable;

/**
 * A pitch measured by the band: type 1 artificial, 2 natural turf; corner coordinates as text.
 */
public class SportsPlaceBean implements Serializable {
    /**
     * The id is an int that defaults to 0 until set.
     */
    private int id;
    private String name;
    private String place;
    /**
     * A new instance has type 0, which is neither of the two documented turf kinds.
     */
    private int type;
    /**
     * Each corner is split into one longitude and one latitude string. No parsing or range check
     * is done, so a null or empty coordinate is stored as is.
     */
    private String leftFarLong;
    private String leftFarLat;
    private String rightFarLong;
    private String rightFarLat;
    /**
     * The near corners complete the four with the far pair. Nothing here checks that all eight
     * values are set or that the corners form a rectangle.
     */
    private String leftNearLong;
    private String leftNearLat;
    private String rightNearLong;
    private String rightNearLat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLeftFarLong() {
        return leftFarLong;
    }

    public void setLeftFarLong(String leftFarLong) {
        this.leftFarLong = leftFarLong;
    }

    public String getLeftFarLat() {
        return leftFarLat;
    }

    public void setLeftFarLat(String leftFarLat) {
        this.leftFarLat = leftFarLat;
    }

    public String getRightFarLong() {
        return rightFarLong;
    }

    public void setRightFarLong(String rightFarLong) {
        this.rightFarLong = rightFarLong;
    }

    public String getRightFarLat() {
        return rightFarLat;
    }

    public void setRightFarLat(String rightFarLat) {
        this.rightFarLat = rightFarLat;
    }

    public String getLeftNearLong() {
        return leftNearLong;
    }

    public void setLeftNearLong(String leftNearLong) {
        this.leftNearLong = leftNearLong;
    }

    public String getLeftNearLat() {
        return leftNearLat;
    }

    public void setLeftNearLat(String leftNearLat) {
        this.leftNearLat = leftNearLat;
    }

    public String getRightNearLong() {
        return rightNearLong;
    }

    public void setRightNearLong(String rightNearLong) {
        this.rightNearLong = rightNearLong;
    }

    public String getRightNearLat() {
        return rightNearLat;
    }

    public void setRightNearLat(String rightNearLat) {
        this.rightNearLat = rightNearLat;
    }
}
