// Stand-in for com.ixreno.ble.oad.OADProxy of the band's BLE SDK (not served). This build has no
// band transport, so no device is ever connected: a prepared image is reported as interrupted.
package com.ixreno.ble.oad;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Sends a firmware image to a band: prepare, then startProgramming once onPrepared arrives.
 * Listener calls arrive on the main thread.
 */
public class OADProxy {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OADType type;
    private OADListener listener;
    private String address;
    private int nBytes;
    private boolean prepared;
    private boolean programming;

    public OADProxy(OADListener listener, OADType type) {
        this.listener = listener;
        this.type = type;
    }

    /**
     * Checks the image file; isAssets would name an app asset, which this stand-in cannot read.
     * With no connected device the upgrade ends at once in onInterrupted with 0 bytes sent.
     */
    public void prepare(String address, String filePath, boolean isAssets) throws FileNotFoundException {
        File image = new File(filePath);
        if (isAssets || !image.isFile()) {
            throw new FileNotFoundException(filePath);
        }
        this.address = address;
        this.nBytes = (int) image.length();
        this.prepared = false;
        notifyInterrupted();
    }

    /** interval: milliseconds between blocks. Without a prepared image it reports an interrupt. */
    public void startProgramming(int interval) {
        if (!prepared) {
            notifyInterrupted();
            return;
        }
        programming = true;
    }

    public void stopProgramming() {
        programming = false;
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

    private void notifyInterrupted() {
        final String addr = address;
        final int total = nBytes;
        handler.post(() -> {
            if (listener != null) {
                listener.onInterrupted(addr, 0, total, 0);
            }
        });
    }
}
