/*
 * A static MD5 helper that hex-encodes a digest.
 */
package com.lxj.pay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /**
     * The MD5 of the bytes as lower-case hex.
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints as ff and not as a
                // sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
