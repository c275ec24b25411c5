// Stand-in for com.ixreno.ble.oad.OADListener of the band's BLE SDK (not served).
package com.ixreno.ble.oad;

/**
 * Progress of a firmware upgrade; the first argument is the device address.
 */
public interface OADListener {

    void onPrepared(String address);

    void onFinished(String address, int nBytes, long milliseconds);

    void onInterrupted(String address, int iBytes, int nBytes, long milliseconds);

    void onProgressChanged(String address, int iBytes, int nBytes, long milliseconds);

    void onBlockWrite(byte[] block);

    /** status: one of the OADStatus codes. */
    void onStatusChange(String address, int status);
}
