/*
 * Computes an HMAC-SHA256 of the URL path joined to the query string, keyed by the signature
 * secret, and returns it as lowercase hex. Any failure is logged and yields an empty string.
 */
package com.seltatix.PunchhSDK.Utils;

import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class Signature {

    private static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            // %02x keeps leading zeros, so each byte gives exactly two characters and a 32-byte
            // digest gives 64.
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    public static String getSignature(String signatureSecret, String urlPath, String queryString) {
        try {

            // No separator is inserted; whatever prefix queryString carries is signed as it is.
            String data = urlPath + queryString;

            // Both key and data use getBytes() with the platform default charset, so non-ASCII
            // input depends on that charset.
            SecretKeySpec secretKeySpec = new SecretKeySpec(signatureSecret.getBytes(), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(secretKeySpec);
            return toHex(mac.doFinal(data.getBytes()));
        } catch (Exception ex) {
            Timber.e(ex);
        }

        return "";

    }

}
