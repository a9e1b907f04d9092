// Stand-in for an internal of the Google Mobile Ads SDK (not served here) that the program calls: hashes a string with the named digest, as lower-case hex (null if the digest is unknown).
package com.google.android.gms.ads.internal.util.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class zzf {
    public static String d(String text, String algorithm) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
