/*
 * Describes one place with name, address, region text, coordinates and a distance, through
 * getters, setters, an empty constructor and one that fills every field. Equality and hashing look
 * only at name and address, so two beans at different coordinates or distances count as one
 * element of a HashSet or one HashMap key.
 */
package com.valvovik.football.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A sports ground found on the map; distance in metres. Equal when name and address are.
 */
public class SportsBean implements Serializable {
    private String name;
    private String address;
    private String provinceCityArea;
    private double latitude;
    private double longitude;
    private double distance;

    public SportsBean() {
    }

    public SportsBean(String name, String address, String provinceCityArea, double latitude,
                      double longitude, double distance) {
        this.name = name;
        this.address = address;
        this.provinceCityArea = provinceCityArea;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    /**
     * Changing name or address while the bean sits in a hashed collection changes its hash code
     * and leaves it in the wrong bucket, so lookups then miss it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceCityArea() {
        return provinceCityArea;
    }

    public void setProvinceCityArea(String provinceCityArea) {
        this.provinceCityArea = provinceCityArea;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two nulls as equal, so beans whose name and address are both
        // null match each other; the instanceof test rejects null and accepts subclasses.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SportsBean)) {
            return false;
        }
        SportsBean other = (SportsBean) o;
        return TextUtils.equals(name, other.name) && TextUtils.equals(address, other.address);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, with 0 for null; for name "A" (hash 65) and
        // address "B" (hash 66) the result is 65 * 31 + 66 = 2081.
        return (name == null ? 0 : name.hashCode()) * 31 + (address == null ? 0 : address.hashCode());
    }
}
