/*
 * Encrypts a string with AES-GCM under a key that PBKDF2 derives from a passphrase JongjonNgiles
 * selects by test mode. asup draws a fresh random salt and IV, derives the key, encrypts, then
 * packs salt, IV and ciphertext into one Base64 string. The small ngiles functions supply the
 * algorithm names and sizes it uses. Decrypting needs the same byte sizes, the same iteration
 * count and the same hash to split the data and rebuild the key.
 */
package id.bluebird.my.sdk.utils

import android.os.Build
import android.util.Base64
import android.util.Log
import id.bluebird.my.sdk.utils.constant.JongjonNgiles
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class Jongjon {

    companion object {

        /**
         * Encrypts [nuAsup] with AES-GCM using a PBKDF2-derived key and returns
         * Base64 of salt | iv | ciphertext, or null on failure.
         */
        fun asup(isTestMode: Boolean, nuAsup: String): String? {
            try {
                val random = SecureRandom()
                // The 16-byte salt is random on every call, so the same input and passphrase give
                // a different output each time.
                val salt = ByteArray(ngiles6())
                random.nextBytes(salt)

                val ngiles = JongjonNgiles().ngiles(isTestMode).toCharArray()
                // Runs PBKDF2 for 32767 iterations with a 128-bit output, so the cipher below uses
                // an AES-128 key.
                val spec = PBEKeySpec(ngiles, salt, ngiles7(), ngiles4())

                val factory: SecretKeyFactory = SecretKeyFactory.getInstance(ngiles5())
                val secretKey: ByteArray = factory.generateSecret(spec).encoded

                // The 12-byte random GCM nonce is stored in the output so it can be recovered for
                // decryption.
                val iv = ByteArray(ngiles2())
                val randx = SecureRandom()
                randx.nextBytes(iv)

                val cipher: Cipher = Cipher.getInstance(ngiles1())
                // The 128-bit authentication tag is appended by doFinal to the end of the
                // ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey, "AES"), GCMParameterSpec(ngiles3(), iv))

                val ciphertext: ByteArray = cipher.doFinal(nuAsup.toByteArray(StandardCharsets.UTF_8))

                val ciphertextWithIv = ByteArray(iv.size + ciphertext.size)
                System.arraycopy(iv, 0, ciphertextWithIv, 0, iv.size)
                System.arraycopy(ciphertext, 0, ciphertextWithIv, iv.size, ciphertext.size)

                // The layout is salt | iv | ciphertext+tag. For example, a 5-byte UTF-8 input
                // gives 16 + 12 + (5 + 16) = 49 bytes before Base64.
                val ciphertextWithIvSalt = ByteArray(salt.size + ciphertextWithIv.size)

                System.arraycopy(salt, 0, ciphertextWithIvSalt, 0, salt.size)
                System.arraycopy(ciphertextWithIv, 0, ciphertextWithIvSalt, salt.size, ciphertextWithIv.size)

                Log.d("ABCDF", ciphertextWithIvSalt.toString())
                return Base64.encodeToString(ciphertextWithIvSalt, Base64.DEFAULT)
            } catch (e: Exception) {
                return null
            }
        }

        fun ngiles5(): String {
            // Chooses the PBKDF2 hash by API level: SHA-1 below API 26 and SHA-256 from 26 on.
            // Output made under one choice cannot be decrypted with a key derived under the other.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return "PBKDF2WithHmacSHA1"
            } else {
                return "PBKDF2WithHmacSHA256"
            }
        }

        fun ngiles7(): Int {
            return 32767
        }

        fun ngiles1(): String {
            return "AES/GCM/NoPadding"
        }

        fun ngiles4(): Int {
            return 128
        }

        fun ngiles6(): Int {
            return 16
        }

        fun ngiles3(): Int {
            return 128
        }

        fun ngiles2(): Int {
            return 12
        }
    }
}
