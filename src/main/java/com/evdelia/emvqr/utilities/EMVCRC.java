/*
 * Computes a CRC-16 over the UTF-8 bytes, most significant bit first, with polynomial 0x1021 and
 * start value 0xFFFF, and returns lowercase hex without leading zeros.
 */
package com.evdelia.emvqr.utilities;

import java.nio.charset.Charset;

public class EMVCRC {

    private EMVCRC() {
        // CRC
    }

    public static String crcEmv2(String src) {
        byte[] bytes = src.getBytes(Charset.forName("UTF-8"));
        int crc = 0xFFFF;
        for (byte b : bytes) {
            for (int j = 0; j < 8; j++) {
                boolean bit = ((b >> (7 - j) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) crc ^= 0x1021;
            }
        }
        // Drops the bits shifted above sixteen during the loop.
        crc &= 0xffff;
        String returnString = Integer.toHexString(crc);
        return (returnString);
    }

}
