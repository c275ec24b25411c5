// Stand-in for com.ixreno.gatt.GattAttributes of the band's BLE SDK (not served).
package com.ixreno.gatt;

import java.util.UUID;

public class GattAttributes {

    /** TI's over-the-air download (OAD) service. */
    public static final UUID TI_OAD_Service = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
}
