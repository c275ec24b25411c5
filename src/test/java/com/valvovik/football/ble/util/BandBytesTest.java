package com.valvovik.football.ble.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The band's data frames: 20 bytes, header 7F 7E, CRC-8/MAXIM of bytes 4..18 in byte 19. The
 * checks mirror how SyncDataActivity reads a frame.
 */
public class BandBytesTest {

    /**
     * Reads a received frame the way SyncDataActivity.fliterDataList does: true when the header
     * is 7F7E and the footer matches the CRC of bytes 4..18.
     */
    private static boolean frameAccepted(byte[] frame) {
        String text = ByteUtil.byteArrayToHex0x(frame).replaceAll(" ", ",");
        String hex = text.replaceAll("0x", "").replaceAll(",", "");
        String head = hex.substring(0, 4);
        String crcPart = hex.substring(8, 38);
        String foot = hex.substring(hex.length() - 2);
        String crc = Integer.toHexString(CrcUtils.calcCrc8(ByteUtil.hex2byte(crcPart)) & 0xFF);
        if (crc.length() == 1) {
            crc = "0" + crc;
        }
        return "7F7E".equals(head) && crc.toUpperCase().equals(foot);
    }

    @Test
    public void crcIsMaxim() {
        // Standard check value of CRC-8/MAXIM, and two short inputs.
        assertEquals(0xA1, CrcUtils.calcCrc8("123456789".getBytes()) & 0xFF);
        assertEquals(0x00, CrcUtils.calcCrc8(new byte[0]) & 0xFF);
        assertEquals(0x5E, CrcUtils.calcCrc8(new byte[]{0x01}) & 0xFF);
        assertEquals(0x80, CrcUtils.calcCrc8(ByteUtil.hex2byte("010000000000000000000000000000")) & 0xFF);
    }

    @Test
    public void syncFrameCheckAcceptsGoodFramesAndRejectsDamagedOnes() {
        byte[] frame = new byte[20];
        frame[0] = 0x7F;
        frame[1] = 0x7E;
        frame[2] = 0x21;
        frame[3] = 0x00;
        for (int i = 4; i < 19; i++) {
            frame[i] = (byte) (i * 37 + 0x9C);
        }
        frame[19] = CrcUtils.calcCrc8(Arrays.copyOfRange(frame, 4, 19));
        assertTrue(frameAccepted(frame));

        byte[] damaged = frame.clone();
        damaged[10] ^= 0x01;
        assertFalse(frameAccepted(damaged));

        byte[] badHead = frame.clone();
        badHead[0] = 0x7E;
        assertFalse(frameAccepted(badHead));

        // A CRC below 0x10 (here 0x0F) is matched as two digits, "0F".
        byte[] lowCrc = ByteUtil.hex2byte("7F7E2200" + "82" + "0000000000000000000000000000" + "00");
        lowCrc[19] = CrcUtils.calcCrc8(Arrays.copyOfRange(lowCrc, 4, 19));
        assertEquals(0x0F, lowCrc[19]);
        assertTrue(frameAccepted(lowCrc));
    }

    @Test
    public void hexConversions() {
        assertEquals("0x7F 0x0A 0xFF", ByteUtil.byteArrayToHex0x(new byte[]{0x7F, 0x0A, (byte) 0xFF}));
        assertEquals("", ByteUtil.byteArrayToHex0x(new byte[0]));
        assertArrayEquals(new byte[]{0x7F, 0x7E, 0x11, (byte) 0xA0}, ByteUtil.hex2byte("7f7E11a0"));
        // Battery byte, version bytes and the three-byte record count of an index record.
        assertEquals("100", ByteUtil.getHexToTen("64"));
        assertEquals("255", ByteUtil.getHexToTen("FF"));
        assertEquals("0", ByteUtil.getHexToTen("00"));
        assertEquals("2560", ByteUtil.getHexToTen("000A00"));
    }
}
