package com.valvovik.football.ble.util;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.ixreno.ble.BleCallBack;
import com.ixreno.ble.BleService;
import com.ixreno.ble.oad.OADListener;
import com.ixreno.ble.oad.OADProxy;
import com.ixreno.ble.oad.OADType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * App-wide access to the band SDK's BleService. Screens call it to connect, send commands and
 * enable notifications; every event of the service comes back as a LocalBroadcastManager
 * broadcast with one of the ".LeProxy.ACTION_*" actions and the device address in
 * ".LeProxy.EXTRA_ADDRESS". Until a screen has bound the service (setBleService), nothing is
 * connected and commands answer false.
 */
public class LeProxy {

    private static final String TAG = "LeProxy";

    private static final String ACTION_GATT_CONNECTED = ".LeProxy.ACTION_GATT_CONNECTED";
    private static final String ACTION_GATT_DISCONNECTED = ".LeProxy.ACTION_GATT_DISCONNECTED";
    private static final String ACTION_CONNECT_ERROR = ".LeProxy.ACTION_CONNECT_ERROR";
    private static final String ACTION_CONNECT_TIMEOUT = ".LeProxy.ACTION_CONNECT_TIMEOUT";
    private static final String ACTION_GATT_SERVICES_DISCOVERED = ".LeProxy.ACTION_GATT_SERVICES_DISCOVERED";
    private static final String ACTION_DATA_AVAILABLE = ".LeProxy.ACTION_DATA_AVAILABLE";
    private static final String ACTION_RSSI_AVAILABLE = ".LeProxy.ACTION_RSSI_AVAILABLE";
    private static final String ACTION_MTU_CHANGED = ".LeProxy.ACTION_MTU_CHANGED";

    private static final String EXTRA_ADDRESS = ".LeProxy.EXTRA_ADDRESS";
    private static final String EXTRA_UUID = ".LeProxy.EXTRA_UUID";
    private static final String EXTRA_DATA = ".LeProxy.EXTRA_DATA";
    private static final String EXTRA_MTU = ".LeProxy.EXTRA_MTU";

    private static volatile LeProxy sInstance;

    private BleService mBleService;
    private boolean mEncrypt;

    private LeProxy() {
    }

    public static LeProxy getInstance() {
        if (sInstance == null) {
            synchronized (LeProxy.class) {
                if (sInstance == null) {
                    sInstance = new LeProxy();
                }
            }
        }
        return sInstance;
    }

    /**
     * Takes the service from the binder that binding BleService returned, and registers this
     * proxy for its events. A binder of any other kind is ignored.
     */
    public void setBleService(IBinder binder) {
        if (binder instanceof BleService.LocalBinder) {
            mBleService = ((BleService.LocalBinder) binder).getService(mBleCallBack);
        } else {
            Log.w(TAG, "setBleService: not a BleService binder: " + binder);
        }
    }

    /**
     * Starts connecting to the device; the outcome arrives as a broadcast (connected and then
     * services discovered, or timeout, or error). False when it could not be started.
     */
    public boolean connect(String address, boolean autoConnect) {
        return mBleService != null && mBleService.connect(address, autoConnect);
    }

    public void disconnect(String address) {
        if (mBleService != null) {
            mBleService.disconnect(address);
        }
    }

    public boolean isConnected(String address) {
        return mBleService != null && mBleService.isConnected(address);
    }

    /**
     * The connected devices; empty (never null) when there are none.
     */
    public List<BluetoothDevice> getConnectedDevices() {
        if (mBleService == null) {
            return new ArrayList<>();
        }
        List<BluetoothDevice> devices = mBleService.getConnectedDevices();
        return devices == null ? new ArrayList<BluetoothDevice>() : devices;
    }

    /**
     * The GATT client of a connected device, or null.
     */
    public BluetoothGatt getBluetoothGatt(String address) {
        return mBleService == null ? null : mBleService.getBluetoothGatt(address);
    }

    /**
     * Turns on notifications of the characteristic, so the device's replies arrive as
     * ACTION_DATA_AVAILABLE broadcasts. False when the device is not connected.
     */
    public boolean enableNotification(String address, UUID serviceUuid, UUID characteristicUuid) {
        return mBleService != null
                && mBleService.setCharacteristicNotification(address, serviceUuid, characteristicUuid, true);
    }

    /**
     * Whether later sends are encrypted by the SDK.
     */
    public void setEncrypt(boolean encrypt) {
        mEncrypt = encrypt;
    }

    /**
     * Writes data to the characteristic. False when the device is not connected.
     */
    public boolean send(String address, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        return mBleService != null
                && mBleService.send(address, serviceUuid, characteristicUuid, data, mEncrypt);
    }

    /**
     * A firmware-upgrade proxy reporting to listener. Without a bound service it still answers,
     * and its upgrade ends as interrupted since no device is connected.
     */
    public OADProxy getOADProxy(OADListener listener, OADType type) {
        if (mBleService != null) {
            return mBleService.getOADProxy(listener, type);
        }
        return new OADProxy(listener, type);
    }

    private void broadcast(Intent intent) {
        Context context = mBleService;
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    private void broadcast(String action, String address) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ADDRESS, address);
        broadcast(intent);
    }

    private final BleCallBack mBleCallBack = new BleCallBack() {
        @Override
        public void onConnected(String address) {
            broadcast(ACTION_GATT_CONNECTED, address);
        }

        @Override
        public void onConnectTimeout(String address) {
            broadcast(ACTION_CONNECT_TIMEOUT, address);
        }

        @Override
        public void onConnectionError(String address, int error, int newState) {
            Log.w(TAG, "connection error " + error + ", state " + newState + ": " + address);
            broadcast(ACTION_CONNECT_ERROR, address);
        }

        @Override
        public void onDisconnected(String address) {
            broadcast(ACTION_GATT_DISCONNECTED, address);
        }

        @Override
        public void onServicesDiscovered(String address) {
            broadcast(ACTION_GATT_SERVICES_DISCOVERED, address);
        }

        @Override
        public void onCharacteristicChanged(String address, BluetoothGattCharacteristic characteristic) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.putExtra(EXTRA_ADDRESS, address);
            intent.putExtra(EXTRA_UUID, characteristic.getUuid().toString());
            intent.putExtra(EXTRA_DATA, characteristic.getValue());
            broadcast(intent);
        }

        @Override
        public void onReadRemoteRssi(String address, int rssi, int status) {
            broadcast(ACTION_RSSI_AVAILABLE, address);
        }

        @Override
        public void onMtuChanged(String address, int mtu, int status) {
            Intent intent = new Intent(ACTION_MTU_CHANGED);
            intent.putExtra(EXTRA_ADDRESS, address);
            intent.putExtra(EXTRA_MTU, mtu);
            broadcast(intent);
        }
    };
}
