/*
 * Encrypts and decrypts strings with AES-GCM under a 32-character key, and builds the hex-encoded
 * nonce, IV and AAD values that encrypt takes. Callers pass the nonce and AAD as hex strings.
 * encrypt decodes them, seals the UTF-8 plaintext, and packs a short header, the nonce, the
 * ciphertext and the AAD into one Base64 string, which decrypt splits using the same layout. The
 * object keeps no mutable state, because every call creates its own Cipher, MessageDigest or
 * SecureRandom. encrypt, decrypt, generateNonce, generateAad and sha256Hex log their failures and
 * return an empty string.
 */
package com.pritanor.android.crypto

import android.util.Base64
import com.pritanor.android.logger.SMTLogger
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object EncryptionHelper {
    private val TAG = EncryptionHelper::class.java.simpleName
    /**
     * With a 128-bit tag, doFinal in encrypt appends 16 tag bytes to the ciphertext, and decrypt
     * expects those bytes at the end of its ciphertext slice.
     */
    private  const val TAG_LENGTH_BITS = 128
    /**
     * This is compared with the key's character count; an ASCII key of 32 characters gives 32
     * UTF-8 bytes, which is an AES-256 key.
     */
    private const val KEY_LENGTH = 32
    private const val AAD_LENGTH = 16

    /**
     * generateNonce produces this many bytes, which is 24 hex characters, and deriveIvFromIdentity
     * truncates its digest to the same size.
     */
    private const val NONCE_LENGTH = 12

    /**
     * The iv and aad arguments must be hex strings. Both a bad key length and any exception from
     * the cipher produce an empty string instead of a thrown error.
     */
    fun encrypt(plainText: String, secretKey: String, iv: String,aad: String): String {
        return try {
            // Validate key length
            if (secretKey.length != KEY_LENGTH) {
                SMTLogger.internal(
                    TAG, "Invalid key length: expected $KEY_LENGTH bytes, " +
                            "got ${secretKey.length}"
                )
                return ""
            }

            // Create secret key from string
            val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")

            // Set up encryption
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val nonceBytes = hexToBytes(iv)
            val gcmParams = GCMParameterSpec(TAG_LENGTH_BITS, nonceBytes)
            cipher.init(Cipher.ENCRYPT_MODE, key, gcmParams)

            // Add AAD
            val aadBytes = hexToBytes(aad)
            // The AAD must be supplied before doFinal. GCM authenticates it but does not encrypt
            // it, so it is appended to the output in clear, where decrypt can read it back.
            cipher.updateAAD(aadBytes)


            // Encrypt the plaintext
            val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

            /** Create format: [nonce_length(1 byte)][aad_length(2 bytes)][nonce][encrypted_data][aad] */
            val metadata = ByteArray(3)
            // The header keeps the nonce size in one byte, and decrypt reads this byte to find
            // where the nonce ends.
            metadata[0] = nonceBytes.size.toByte()
            // Writes the AAD size as a big-endian short at offsets 1–2; a 16-byte AAD becomes the
            // bytes 0x00 0x10.
            ByteBuffer.wrap(metadata, 1, 2).putShort(aadBytes.size.toShort())

            // Example: a 12-byte nonce, a 16-byte AAD and a 5-byte plaintext give 21 ciphertext
            // bytes (5 plus the 16-byte tag), so the total is 3+12+21+16 = 52 bytes, which encodes
            // to 72 Base64 characters.
            val result = ByteArray(
                metadata.size + nonceBytes.size + encryptedBytes.size + aadBytes
                    .size
            )
            System.arraycopy(metadata, 0, result, 0, metadata.size)
            System.arraycopy(nonceBytes, 0, result, metadata.size, nonceBytes.size)
            System.arraycopy(
                encryptedBytes,
                0,
                result,
                metadata.size + nonceBytes.size,
                encryptedBytes.size
            )
            System.arraycopy(
                aadBytes,
                0,
                result,
                metadata.size + nonceBytes.size + encryptedBytes.size,
                aadBytes.size
            )


            // Convert to base64
            val encryptBase64 =
                Base64.encodeToString(result, Base64.NO_WRAP)
            SMTLogger.internal(TAG,"encrypted base64 string: $encryptBase64")
            encryptBase64
        } catch (e: Exception) {
            SMTLogger.internal(TAG,"Encryption error: ${e.message}")
            SMTLogger.printStackTrace(e)
            ""
        }
    }


    fun encodeBase64(input: String): String {
        val data = input.toByteArray(Charsets.UTF_8)
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * BigInteger with signum 1 reads the digest as a positive number. toString(16) drops leading
     * zero digits, and padStart puts zeros back until the string is at least 32 characters long.
     */
    fun sha256Hex(string: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashed = digest.digest(string.toByteArray())
            var hexString = BigInteger(1, hashed).toString(16)
            hexString = hexString.padStart(32, '0')
            hexString
        } catch (exception: Throwable) {
            SMTLogger.printStackTrace(exception)
            SMTLogger.e(TAG,exception.message.toString());""
        }
    }

    /**
     * Returns 12 random bytes as 24 lowercase hex characters, the same format hexToBytes reads in
     * encrypt.
     */
    fun generateNonce(): String {
            return try {
                    // Generate random nonce bytes
                    val nonceBytes = ByteArray(NONCE_LENGTH)
                    SecureRandom().nextBytes(nonceBytes)

                    // Hex-encode the nonce bytes
                    nonceBytes.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            SMTLogger.internal(TAG,"Error generating nonce: ${e.message}")
            SMTLogger.printStackTrace(e)
            ""
        }
    }

    /**
     * Hashes the prefixed id with SHA-256 and keeps the first 32 hex characters, which are the
     * first 16 digest bytes. Exceptions are not caught here and reach the caller.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun hashedSmtcId(smtcId: Int):String{
        val input = "smtc$smtcId"
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))
        return bytesToHex(hashBytes)
            .substring(0, 32)
    }

    /**
     * A wrong key length throws, and the catch below turns that into an empty result, the same as
     * any other failure.
     */
    fun decrypt(encryptedText: String, secretKey: String): String {
        return try {
            // Validate key length
            if (secretKey.length != KEY_LENGTH) {
                throw IllegalArgumentException("Invalid key length: expected $KEY_LENGTH bytes, got ${secretKey.length}")
            }

            // Decode base64
            val decodedBytes = Base64.decode(encryptedText, Base64.NO_WRAP)

            // Check minimum required data length
            if (decodedBytes.size < 3) {
                SMTLogger.internal(TAG, "Invalid ciphertext format: too short")
                return ""
            }

            // Parse header: nonce length
            val nonceLength = decodedBytes[0].toInt() and 0xFF

            // Read AAD length
            val aadLength =
                ByteBuffer.wrap(decodedBytes, 1, 2)
                    .short.toInt() and 0xFFFF

            // Validate buffer sizes
            if (decodedBytes.size < 3 + nonceLength + aadLength) {
                SMTLogger.internal(TAG, "Invalid ciphertext format: metadata indicates larger size than available")
            }

            // Extract components
            val nonceBytes = decodedBytes.sliceArray(3..2 + nonceLength)
            // Example: for 52 bytes with a 12-byte nonce and a 16-byte AAD, this is 15..35, the 21
            // bytes of ciphertext and tag.
            val encryptedBytes = decodedBytes.sliceArray(
                2 + nonceLength + 1..decodedBytes.size - aadLength - 1
            )
            // The AAD is always the trailing aadLength bytes.
            val aadBytes = decodedBytes.sliceArray(decodedBytes.size - aadLength until decodedBytes.size)

            // Create key and set up decryption
            val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val gcmParams = GCMParameterSpec(TAG_LENGTH_BITS, nonceBytes)
            // doFinal checks the tag against the ciphertext and AAD. A mismatch throws
            // AEADBadTagException, which ends in the catch block.
            cipher.init(Cipher.DECRYPT_MODE, key, gcmParams)

            // Add AAD
            cipher.updateAAD(aadBytes)

            // Perform decryption
            val decryptedBytes = cipher.doFinal(encryptedBytes)

            // Convert to string
            val decryptedText = String(decryptedBytes, Charsets.UTF_8)
            SMTLogger.internal(TAG,"Decrypted text length: ${decryptedText.length}")
            decryptedText
        } catch (e: Exception) {
            SMTLogger.internal(TAG,"Decryption error: ${e.message}")
            SMTLogger.printStackTrace(e)
            ""
        }
    }

   /**
    * Each byte is formatted as two lowercase hex digits, so the output is twice as long as the
    * input.
    */
   private fun bytesToHex(bytes: ByteArray): String {
        return bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * The result is always 16 bytes as 32 hex characters. Ids whose prefixed form is shorter than
     * 16 bytes get random padding, so repeated calls with such an id give different AADs. Example:
     * id 42 gives "ncsmt42", which is 7 bytes, and 9 random bytes are appended.
     */
    fun generateAad(smtcId: Int): String {
        return try {
            // Build the string key from the id
            val clientId = "ncsmt${smtcId}"
            var keyBytes = clientId.toByteArray(Charsets.UTF_8)

            // Ensure the AAD is exactly 16 bytes with random padding if needed
            val paddingLength = AAD_LENGTH - keyBytes.size

            // Truncation and padding both bring the byte array to exactly AAD_LENGTH.
            keyBytes = when {
                paddingLength < 0 ->
                    // Key is longer than AAD_LENGTH, truncate it
                    "ncsmt${smtcId}".toByteArray(Charsets.UTF_8).copyOf(AAD_LENGTH)

                paddingLength > 0 -> {
                    // Key is shorter than AAD_LENGTH, add random padding
                    val randomBytes = ByteArray(paddingLength)
                    SecureRandom().nextBytes(randomBytes)

                    // Combine key bytes with random padding
                    val paddedKey = ByteArray(keyBytes.size + paddingLength)
                    System.arraycopy(keyBytes, 0, paddedKey, 0, keyBytes.size)
                    System.arraycopy(randomBytes, 0, paddedKey, keyBytes.size, paddingLength)
                    paddedKey
                }

                else ->
                    // Key is exactly AAD_LENGTH bytes
                    keyBytes
            }

            if (keyBytes.size != AAD_LENGTH) {
                return ""
            }

            val aad = bytesToHex(keyBytes)
            SMTLogger.internal(
                TAG,"Generated AAD from config.C with random padding: $aad"
            )

            aad
        } catch (e: Exception) {
            SMTLogger.internal(TAG,"Error generating AAD: ${e.message}")
            SMTLogger.printStackTrace(e)
            ""
        }
    }

    /**
     * Gives a deterministic IV: it hashes the prefixed identity with SHA-256 and keeps the first
     * 12 bytes, so the same identity always yields the same 24-hex-character value.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun deriveIvFromIdentity(identity: String): String {
        val input = "smti$identity"
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(input.toByteArray(Charsets.UTF_8))

        // Truncate to NONCE_LENGTH bytes (IV length for AES-GCM)
        val ivBytes = hashBytes.copyOf(NONCE_LENGTH)
        return bytesToHex(ivBytes)
    }

    /**
     * Returns the lowercase hex of the fixed string's UTF-8 bytes, so the result is the same on
     * every call.
     */
    fun getNcsmtId(): String {
        val ncsmtId = "ncsmt_id"
        val bytes = ncsmtId.toByteArray(Charsets.UTF_8)
        return bytesToHex(bytes)
    }


    /**  Utility function for converting hex to bytes */
    private fun hexToBytes(hex: String): ByteArray {
        // Each pair of characters becomes one byte, high nibble first; "0aff" becomes the bytes
        // 0x0a and 0xff.
        val len = hex.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

}
