// Stand-in for com.ixreno.ble.oad.OADProxy of the band's BLE SDK (not served). It writes a
// firmware image to a connected band's OAD service: the image's length, then its blocks one by one.
// Without a connected band that has the OAD service, a prepared image is reported as interrupted.
package com.ixreno.ble.oad;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ixreno.ble.BleService;
import com.ixreno.gatt.GattAttributes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

/**
 * Sends a firmware image to a band: prepare, then startProgramming once onPrepared arrives.
 * Listener calls arrive on the main thread.
 */
public class OADProxy {

    private static final int BLOCK = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BleService service;
    private final OADType type;
    private OADListener listener;
    private String address;
    private byte[] image = new byte[0];
    private int sent;
    private int interval;
    private long started;
    private boolean prepared;
    private boolean programming;

    /** A proxy with no service behind it: no band can be reached. */
    public OADProxy(OADListener listener, OADType type) {
        this(null, listener, type);
    }

    public OADProxy(BleService service, OADListener listener, OADType type) {
        this.service = service;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Reads the image file; isAssets would name an app asset, which this stand-in cannot read.
     * onPrepared follows when the band is connected and has the OAD service, else onInterrupted
     * with 0 bytes sent.
     */
    public void prepare(String address, String filePath, boolean isAssets) throws FileNotFoundException {
        File file = new File(filePath);
        if (isAssets || !file.isFile()) {
            throw new FileNotFoundException(filePath);
        }
        try {
            image = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new FileNotFoundException(filePath + ": " + e.getMessage());
        }
        this.address = address;
        this.sent = 0;
        this.started = 0;
        this.prepared = characteristic(GattAttributes.TI_OAD_Image_Identify) != null;
        if (!prepared) {
            notifyInterrupted();
            return;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onPrepared(address);
            }
        });
    }

    /** interval: milliseconds between blocks. Without a prepared image it reports an interrupt. */
    public void startProgramming(int interval) {
        if (!prepared || !write(GattAttributes.TI_OAD_Image_Identify,
                ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(image.length).array())) {
            notifyInterrupted();
            return;
        }
        this.interval = interval;
        started = SystemClock.uptimeMillis();
        programming = true;
        handler.post(nextBlock);
    }

    public void stopProgramming() {
        if (programming) {
            programming = false;
            handler.removeCallbacks(nextBlock);
            notifyInterrupted();
        }
    }

    public boolean isProgramming() {
        return programming;
    }

    /** Drops the listener and any pending callback. */
    public void release() {
        programming = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Writes one block (its number, then 16 bytes of the image, 0xFF past its end), then the next. */
    private final Runnable nextBlock = new Runnable() {
        @Override
        public void run() {
            if (!programming || listener == null) {
                return;
            }
            int number = sent / BLOCK;
            byte[] block = ByteBuffer.allocate(2 + BLOCK).order(ByteOrder.LITTLE_ENDIAN)
                    .putShort((short) number)
                    .put(Arrays.copyOfRange(image, sent, sent + BLOCK))
                    .array();
            Arrays.fill(block, 2 + Math.min(BLOCK, image.length - sent), block.length, (byte) 0xFF);
            if (!write(GattAttributes.TI_OAD_Image_Block, block)) {
                programming = false;
                notifyInterrupted();
                return;
            }
            sent = Math.min(image.length, sent + BLOCK);
            long elapsed = SystemClock.uptimeMillis() - started;
            listener.onBlockWrite(block);
            listener.onProgressChanged(address, sent, image.length, elapsed);
            if (sent < image.length) {
                handler.postDelayed(this, interval);
            } else {
                programming = false;
                listener.onFinished(address, image.length, elapsed);
                listener.onStatusChange(address, OADStatus.SUCCESS);
            }
        }
    };

    /** The characteristic of the band's OAD service, null when the band is not connected or has none. */
    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        if (service == null || !service.isConnected(address)) {
            return null;
        }
        BluetoothGattService oad = service.getBluetoothGatt(address).getService(GattAttributes.TI_OAD_Service);
        return oad == null ? null : oad.getCharacteristic(uuid);
    }

    private boolean write(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = characteristic(uuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(value);
        BluetoothGatt gatt = service.getBluetoothGatt(address);
        return gatt.writeCharacteristic(characteristic);
    }

    private void notifyInterrupted() {
        final String addr = address;
        final int done = sent;
        final int total = image.length;
        final long elapsed = started == 0 ? 0 : SystemClock.uptimeMillis() - started;
        handler.post(() -> {
            if (listener != null) {
                listener.onInterrupted(addr, done, total, elapsed);
            }
        });
    }
}
