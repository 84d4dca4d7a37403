/*
 * Stand-in for the Airoha utilities' converter (com.airoha.libutils.Converter).
 */
package com.airoha.libutils;

public class Converter {
    /** Upper-case hex, bytes separated by a space: {0x5a, 0x01} -> "5A 01". */
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
