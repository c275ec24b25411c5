/*
 * Represents one band seen by a scan: name, address, signal strength, raw scan record and received
 * data. Equality and hashing use only the address, so repeat scan results of the same band count
 * as one entry in a HashSet or a contains check.
 */
package com.valvovik.football.ble.bean;

import android.text.TextUtils;

/**
 * A band found by the scan. Equal when the addresses are.
 */
public class LeDevice {
    private String name;
    private String address;
    private int rssi;
    private byte[] scanRecord;
    private String rxData;

    public LeDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * The scanRecord array is stored by reference, not copied, so later changes to it show through
     * getScanRecord.
     */
    public LeDevice(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public String getRxData() {
        return rxData;
    }

    public void setRxData(String rxData) {
        this.rxData = rxData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof LeDevice)) {
            return false;
        }
        // TextUtils.equals treats two null addresses as equal, so two devices with no address
        // compare equal.
        return TextUtils.equals(address, ((LeDevice) o).address);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null address, which keeps it consistent with equals, where two null
        // addresses match.
        return address == null ? 0 : address.hashCode();
    }
}
