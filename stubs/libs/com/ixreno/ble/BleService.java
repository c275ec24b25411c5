// Stand-in for com.ixreno.ble.BleService of the band's BLE SDK (not served). This build has no
// band transport: nothing ever connects, a connect attempt ends in onConnectTimeout, and commands
// to a device answer false (not connected).
package com.ixreno.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixreno.ble.oad.OADListener;
import com.ixreno.ble.oad.OADProxy;
import com.ixreno.ble.oad.OADType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Bound service that talks to bands. Bind it, then take the service from the LocalBinder with the
 * callback that receives its events (on the main thread).
 */
public class BleService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocalBinder binder = new LocalBinder();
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
        callBack = null;
        super.onDestroy();
    }

    /**
     * Starts connecting; false for an invalid address. The attempt ends in onConnectTimeout.
     */
    public boolean connect(final String address, boolean autoConnect) {
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        handler.post(() -> {
            if (callBack != null) {
                callBack.onConnectTimeout(address);
            }
        });
        return true;
    }

    /** Nothing is connected, so there is nothing to close. */
    public void disconnect(String address) {
    }

    public boolean isConnected(String address) {
        return false;
    }

    public List<BluetoothDevice> getConnectedDevices() {
        return new ArrayList<>();
    }

    /** The GATT client of a connected device, null when not connected. */
    public BluetoothGatt getBluetoothGatt(String address) {
        return null;
    }

    /** Turns notifications of a characteristic on or off; false when not connected. */
    public boolean setCharacteristicNotification(String address, UUID serviceUuid, UUID characteristicUuid,
                                                 boolean enable) {
        return false;
    }

    /** Writes data to a characteristic (encrypted if asked); false when not connected. */
    public boolean send(String address, UUID serviceUuid, UUID characteristicUuid, byte[] data, boolean encrypt) {
        return false;
    }

    public OADProxy getOADProxy(OADListener listener, OADType type) {
        return new OADProxy(listener, type);
    }
}
