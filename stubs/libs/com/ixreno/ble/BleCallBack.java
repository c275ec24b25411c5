// Stand-in for com.ixreno.ble.BleCallBack of the band's BLE SDK (not served): the events
// BleService reports, each with the device address. Override the ones you need.
package com.ixreno.ble;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleCallBack {

    public void onConnected(String address) {
    }

    public void onConnectTimeout(String address) {
    }

    /** error: the GATT status; newState: the BluetoothProfile state. */
    public void onConnectionError(String address, int error, int newState) {
    }

    public void onDisconnected(String address) {
    }

    public void onServicesDiscovered(String address) {
    }

    public void onCharacteristicChanged(String address, BluetoothGattCharacteristic characteristic) {
    }

    public void onReadRemoteRssi(String address, int rssi, int status) {
    }

    public void onMtuChanged(String address, int mtu, int status) {
    }
}
