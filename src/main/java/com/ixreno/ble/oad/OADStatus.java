/*
 * Maps OAD status codes 0 to 3 to readable messages through a static SparseArray that is filled
 * once, when the class loads.
 */
package com.ixreno.ble.oad;

import android.util.SparseArray;

public class OADStatus {

    public final static int SUCCESS=0x00;
    public final static int CRC_ERR=0x01;
    public final static int FLASH_ERR=0x02;
    public final static int BUFFER_OFL = 0x03;

    private final static SparseArray<String> messages=new SparseArray();
    static {
        messages.put(SUCCESS,"OAD succeeded");
        messages.put(CRC_ERR,"The downloaded image’s CRC doesn’t match the one expected from the metadata.");
        messages.put(FLASH_ERR,"The external flash cannot be opened.");
        messages.put(BUFFER_OFL,"The block number of the received packet doesn’t match the one requested. An overflow has occurred.");
    }
    public static String getMessage(int status){
        // indexOfKey returns a negative value for an absent key, so code 7 yields "Unknown OAD
        // Status: 7" instead of null.
        return messages.indexOfKey(status)<0?"Unknown OAD Status: "+status:messages.get(status);
    }
}
