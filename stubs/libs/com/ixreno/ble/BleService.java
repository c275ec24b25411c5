// Stand-in for com.ixreno.ble.BleService of the band's BLE SDK (not served). It talks to bands
// through the platform's GATT client: connect, discover services, notifications, writes and the
// answers that a band notifies. A band out of range never answers, and the attempt ends in
// onConnectTimeout.
package com.ixreno.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixreno.ble.oad.OADListener;
import com.ixreno.ble.oad.OADProxy;
import com.ixreno.ble.oad.OADType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Bound service that talks to bands. Bind it, then take the service from the LocalBinder with the
 * callback that receives its events (on the main thread).
 */
public class BleService extends Service {

    /** How long a connect attempt waits for the band to answer. */
    private static final long CONNECT_TIMEOUT = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocalBinder binder = new LocalBinder();
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Set<String> connected = new HashSet<>();
    private BleCallBack callBack;

    public class LocalBinder extends Binder {

        public BleService getService(BleCallBack callBack) {
            BleService.this.callBack = callBack;
            return BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.close();
        }
        gatts.clear();
        connected.clear();
        callBack = null;
        super.onDestroy();
    }

    /**
     * Starts connecting; false for an invalid address or with Bluetooth off. The outcome comes as
     * onConnected and onServicesDiscovered, or as onConnectTimeout.
     */
    public boolean connect(final String address, boolean autoConnect) {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        if (!BluetoothAdapter.checkBluetoothAddress(address) || adapter == null || !adapter.isEnabled()) {
            return false;
        }
        BluetoothGatt old = gatts.remove(address);
        if (old != null) {
            old.close();
        }
        connected.remove(address);
        handler.removeCallbacksAndMessages(address);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        gatts.put(address, device.connectGatt(this, autoConnect, gattCallback));
        handler.postDelayed(() -> {
            BluetoothGatt gatt = gatts.remove(address);
            if (gatt != null) {
                gatt.close();
            }
            if (callBack != null) {
                callBack.onConnectTimeout(address);
            }
        }, address, CONNECT_TIMEOUT);
        return true;
    }

    public void disconnect(String address) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt != null && connected.contains(address)) {
            gatt.disconnect();
        }
    }

    public boolean isConnected(String address) {
        return connected.contains(address);
    }

    public List<BluetoothDevice> getConnectedDevices() {
        List<BluetoothDevice> devices = new ArrayList<>();
        for (String address : connected) {
            devices.add(gatts.get(address).getDevice());
        }
        return devices;
    }

    /** The GATT client of a device connected before, null when there is none. */
    public BluetoothGatt getBluetoothGatt(String address) {
        return address == null ? null : gatts.get(address);
    }

    /** Turns notifications of a characteristic on or off; false when not connected. */
    public boolean setCharacteristicNotification(String address, UUID serviceUuid, UUID characteristicUuid,
                                                 boolean enable) {
        BluetoothGattCharacteristic characteristic = characteristic(address, serviceUuid, characteristicUuid);
        return characteristic != null && gatts.get(address).setCharacteristicNotification(characteristic, enable);
    }

    /** Writes data to a characteristic; false when not connected. This SDK build has no encryption. */
    public boolean send(String address, UUID serviceUuid, UUID characteristicUuid, byte[] data, boolean encrypt) {
        BluetoothGattCharacteristic characteristic = characteristic(address, serviceUuid, characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);
        return gatts.get(address).writeCharacteristic(characteristic);
    }

    public OADProxy getOADProxy(OADListener listener, OADType type) {
        return new OADProxy(this, listener, type);
    }

    /** The characteristic of a connected device's service, or null. */
    private BluetoothGattCharacteristic characteristic(String address, UUID serviceUuid, UUID characteristicUuid) {
        if (!connected.contains(address)) {
            return null;
        }
        BluetoothGattService service = gatts.get(address).getService(serviceUuid);
        return service == null ? null : service.getCharacteristic(characteristicUuid);
    }

    /** The GATT events, handed on to the callback on the main thread. */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            final String address = gatt.getDevice().getAddress();
            handler.post(() -> {
                if (gatts.get(address) != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    handler.removeCallbacksAndMessages(address);
                    connected.add(address);
                    if (callBack != null) {
                        callBack.onConnected(address);
                    }
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && connected.remove(address)
                        && callBack != null) {
                    callBack.onDisconnected(address);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            final String address = gatt.getDevice().getAddress();
            handler.post(() -> {
                if (callBack != null && connected.contains(address)) {
                    callBack.onServicesDiscovered(address);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final String address = gatt.getDevice().getAddress();
            // The value as notified: the characteristic takes the next one meanwhile.
            final BluetoothGattCharacteristic value = new BluetoothGattCharacteristic(characteristic.getUuid(),
                    characteristic.getProperties(), characteristic.getPermissions());
            value.setValue(characteristic.getValue().clone());
            handler.post(() -> {
                if (callBack != null && connected.contains(address)) {
                    callBack.onCharacteristicChanged(address, value);
                }
            });
        }
    };
}
