/*
 * Stores a paired band's address and name. As in LeDevice, equals and hashCode depend only on the
 * address, so two entries with the same address and different names count as one.
 */
package com.valvovik.football.ble.bean;

import android.text.TextUtils;

/**
 * A band the user paired. Equal when the addresses are.
 */
public class MyDevice {
    private String address;
    private String name;

    /**
     * The no-argument constructor leaves both fields null until the setters run.
     */
    public MyDevice() {
    }

    public MyDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyDevice)) {
            return false;
        }
        return TextUtils.equals(address, ((MyDevice) o).address);
    }

    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }
}
