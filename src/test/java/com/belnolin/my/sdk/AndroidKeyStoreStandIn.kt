/*
 * Registers a JCA provider named "AndroidKeyStore" that serves a KeyStore type and an AES
 * KeyGenerator from two nested engine classes, both backed by one in-memory map in the companion
 * object. When a key is generated after init with a spec that carries a keystore alias, it is put
 * into that map under the alias. A later KeyStore.getInstance("AndroidKeyStore") then finds it
 * through Store.engineGetKey. install must run before either engine is requested, and nothing in
 * this class clears the map, so keys outlive a single test.
 */
package com.belnolin.my.sdk

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's "AndroidKeyStore" (Robolectric, the host, has none): a JCA provider
 * whose key store keeps secret keys in memory and whose AES key generator takes the
 * KeyGenParameterSpec that androidx.security (MasterKeys, EncryptedSharedPreferences) hands it.
 * The keys are plain AES keys, used by the JVM's own ciphers.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "AndroidKeyStore stand-in") {
    /**
     * JCA looks these class names up and builds the engines by reflection. That is why they are
     * nested classes with public no-arg constructors rather than inner classes.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is the moment of the query, not of storage; an absent alias gives null.
         */
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
        /**
         * An existing alias is overwritten; the password and certificate chain are dropped.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * toList copies the aliases, so the enumeration does not change when the map changes
         * later.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is persisted. The no-op loads still matter, because KeyStore refuses other calls
         * until load has been called, and callers pass null.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * 256 bits is used unless an init call sets another size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * A size-only init leaves any alias from an earlier spec init in place.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }

        // The spec is read by its getters, so it works whichever class loader made it.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // A spec class without these getters fails here with NoSuchMethodException; the boxed
            // Integer from getKeySize unboxes through the Int cast.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }

        override fun engineGenerateKey(): SecretKey {
            // SunJCE is named explicitly so the lookup does not resolve back to this provider's
            // own KeyGenerator.AES. SunJCE's AES generator accepts only 128, 192 or 256 bits.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            // Without an alias the key is returned but not stored, so the KeyStore cannot see it.
            alias?.let { keys[it] = key }
            return key
        }
    }

    companion object {
        /**
         * Shared by every Store and AesGenerator instance, which is how a generated key becomes
         * visible to the key store.
         */
        private val keys = mutableMapOf<String, Key>()

        /** Adds the provider once; later calls do nothing. */
        fun install() {
            // The check is by name, so if any provider called AndroidKeyStore is already
            // registered, this one is not added. addProvider puts it at the lowest priority.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
