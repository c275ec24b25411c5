package com.valvovik.football.ble.util;

/**
 * CRC of the band's data frames (byte 19 over bytes 4..18): CRC-8/MAXIM (Dallas 1-Wire),
 * polynomial x^8 + x^5 + x^4 + 1 (0x31), bits reflected, initial value 0, no final XOR. Its check
 * value for "123456789" is 0xA1.
 */
public class CrcUtils {

    /**
     * Reflected polynomial 0x31.
     */
    private static final int POLY_REFLECTED = 0x8C;

    /**
     * CRC-8/MAXIM of all bytes of data.
     */
    public static byte calcCrc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x01) != 0) {
                    crc = (crc >>> 1) ^ POLY_REFLECTED;
                } else {
                    crc >>>= 1;
                }
            }
        }
        return (byte) crc;
    }
}
