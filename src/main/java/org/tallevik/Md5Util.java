/*
 * Computes the MD5 of a string's bytes and renders digests as lowercase hex.
 */
package org.tallevik;

import java.security.MessageDigest;

import javax.crypto.spec.IvParameterSpec;

public class Md5Util {
    private static final IvParameterSpec ZERO_IV = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static final String md5(String str) {
        // getBytes() uses the platform default charset, so non-ASCII text hashes as that
        // encoding's bytes; a null str throws NullPointerException.
        return toHex(digest("MD5", str.getBytes()));
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] buf = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // High nibble, then low nibble: byte 0xA7 becomes "a7"; the 0xFF mask keeps negative
            // bytes from sign-extending before the shift.
            buf[i * 2] = HEX_DIGITS[(data[i] & 0xFF) >>> 4];
            buf[i * 2 + 1] = HEX_DIGITS[data[i] & 0xF];
        }
        return new String(buf);
    }

    private static byte[] digest(String type, byte[] data) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(type);
            messageDigest.update(data);
            return messageDigest.digest();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
