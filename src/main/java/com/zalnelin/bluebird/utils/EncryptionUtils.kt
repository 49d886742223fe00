/*
 * Computes a keyed HMAC-SHA256 digest and returns it as lowercase hex text.
 */
package com.zalnelin.bluebird.utils

import java.nio.charset.StandardCharsets
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object EncryptionUtils {

    /**
     * Despite the name, this is an HMAC keyed by secretKey and not a plain hash. The result is
     * always 64 hex characters.
     */
    fun sha256(secretKey: String, text: String): String {
        val key = SecretKeySpec(secretKey.toByteArray(StandardCharsets.UTF_8), "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(key)
        // The text is encoded as US-ASCII, so any non-ASCII character is replaced before signing.
        val macData = mac.doFinal(text.toByteArray(StandardCharsets.US_ASCII))
        val sb = StringBuilder()
        for (i in macData) {
            // Masking with 0xFF turns a signed byte such as -1 into 255 ("ff"). Bytes below 16 get
            // a leading '0' so each byte gives two characters.
            val s = Integer.toHexString(i.toInt() and 0xFF)
            if (s.length == 1) {
                sb.append('0')
            }
            sb.append(s)
        }
        return sb.toString()
    }
}
