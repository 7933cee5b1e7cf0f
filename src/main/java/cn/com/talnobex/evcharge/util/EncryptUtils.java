/*
 * One static method turns a string into its MD5 digest written as hex text, and shares no state
 * between calls.
 */
package cn.com.talnobex.evcharge.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes passwords and PIN codes before they are sent or stored: MD5, 32 lower-case hex digits.
 */
public class EncryptUtils {

    public static String encrypt(String text) {
        try {
            // Text is hashed as UTF-8 bytes, so the same text gives the same digest on every
            // device. Null text throws.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, so every byte writes exactly two digits, and the 16
                // digest bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must supply.
            throw new IllegalStateException(e);
        }
    }
}
