/*
 * Turns strings into "ENC_" followed by Base64 of the AES/GCM output from CipherProvider, and
 * turns them back. A single instance is shared through getInstance. Values without the prefix pass
 * through decryption unchanged, so text stored in plain form still reads back. When encryption
 * fails, the input comes back as it was; when decryption fails, the result is an empty string.
 */
package com.pritanor.android.preference

import android.content.Context
import android.util.Base64
import com.pritanor.android.crypto.CipherProvider
import com.pritanor.android.logger.SMTLogger
import java.lang.ref.WeakReference

internal class SMTEncryptedPrefsManager private constructor(private val context: WeakReference<Context>) {

    companion object {
        private const val ENCRYPTED_STRING_PREFIX = "ENC_"

        @Volatile
        private var instance: SMTEncryptedPrefsManager? = null

        @Synchronized
        fun getInstance(context: WeakReference<Context>): SMTEncryptedPrefsManager {
            // Only the context from the first call is kept. Later calls return the existing
            // instance and ignore their argument.
            return instance ?: synchronized(this) {
                instance ?: SMTEncryptedPrefsManager(context).also { instance = it }
            }
        }
    }

    private fun encrypt(data: ByteArray): ByteArray? {
        try {
            // A cipher is fetched from the provider on every call. Any failure is logged and gives
            // null.
            val cipher = CipherProvider.getInstance("AES/GCM/NoPadding").getCipher()
            return cipher.encrypt(data)
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }

        return null
    }

    private fun decrypt(data: ByteArray): ByteArray? {
        try {
            val cipher = CipherProvider.getInstance("AES/GCM/NoPadding").getCipher()
            return cipher.decrypt(data)
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }

        return null
    }

    fun getEncryptedData(originalValue: String): String {
        try {
            // check if value is valid
            if (originalValue.isNotEmpty()) {
                // Kotlin's toByteArray encodes as UTF-8, which matches the UTF_8 decoding in
                // getDecryptedData.
                val encryptedBytes = encrypt(originalValue.toByteArray())
                encryptedBytes?.let {
                    // NO_WRAP produces one line with no newlines, and the decode step uses the
                    // same flag.
                    return ENCRYPTED_STRING_PREFIX + Base64.encodeToString(it, Base64.NO_WRAP)
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Empty input or a failed encryption returns the input as it is. Because it has no prefix,
        // it later reads back through the pass-through path.
        return originalValue
    }

    /**
     * Returns a value stored without the prefix (saved as plain text) as it is, and an empty string
     * for empty input or on any decode or decryption failure.
     */
    fun getDecryptedData(encryptedValue: String): String {
        try {
            // check if data is valid
            if (encryptedValue.isNotEmpty()) {
                if (!encryptedValue.startsWith(ENCRYPTED_STRING_PREFIX)) return encryptedValue
                // remove the prefix
                val encodedValue = encryptedValue.removePrefix(ENCRYPTED_STRING_PREFIX)

                // Malformed Base64 makes decode throw, which ends in the empty-string result.
                val byteValue = Base64.decode(encodedValue, Base64.NO_WRAP)
                val decryptedValue = decrypt(byteValue)
                decryptedValue?.let {
                    return it.toString(Charsets.UTF_8)
                }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }
}
