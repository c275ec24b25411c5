// Stand-in for com.ixreno.gatt.GattAttributes of the band's BLE SDK (not served).
package com.ixreno.gatt;

import java.util.UUID;

public class GattAttributes {

    /** TI's over-the-air download (OAD) service. */
    public static final UUID TI_OAD_Service = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    /** Of the OAD service: the image's length comes here before its blocks. */
    public static final UUID TI_OAD_Image_Identify = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    /** Of the OAD service: the image's blocks, each a 2-byte block number and 16 bytes. */
    public static final UUID TI_OAD_Image_Block = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
}
