/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as 32 lowercase hex characters;
 * null input, or a failure while digesting, gives null.
 */
package study.three.zfive.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int idx = 0;
        for (byte b : bytes) {
            // b is sign-extended to int, so the mask is what isolates the high nibble. For 0xAB, b
            // >>> 4 is 0x0FFFFFFA, masked to 0xA giving 'a', and b & 0x0f then gives 'b'.
            chars[idx++] = HEX_DIGITS[(b >>> 4) & 0x0f];
            chars[idx++] = HEX_DIGITS[b & 0x0f];
        }
        return new String(chars);
    }

    public static String md5(String text) {
        if (text == null) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes(StandardCharsets.UTF_8));
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
