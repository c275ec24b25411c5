// Stand-in for com.ixreno.ble.oad.OADType of the band's BLE SDK (not served).
package com.ixreno.ble.oad;

/**
 * The firmware image format an OADProxy sends.
 */
public enum OADType {
    cc2640_r2_oad
}
