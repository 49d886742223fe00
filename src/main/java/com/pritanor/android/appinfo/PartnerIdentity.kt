/*
 * Builds the identifiers that go with partner requests: an external identity string, a parameter
 * map or its JSON form, and a Base64 hashed identity. resolveIdentity is the shared core. It
 * reuses an encrypted identity cached in app preferences, or encrypts the current user identity
 * once and caches it together with its encode mode. Whenever that is not possible it falls back to
 * the `$A::` device id form. clearStoredIdentity removes the cache so that the next resolve
 * encrypts again.
 */
package com.pritanor.android.appinfo

import android.content.Context
import com.pritanor.android.Smartech
import com.pritanor.android.crypto.EncryptionHelper
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Builds the partner identity params and the Unbxd hashed identity.
 *
 * Partner identity format:
 * - Encrypted: `$I::<encrypted identity>` with the encode mode from encryption
 * - Fallback:  `$A::<deviceUniqueId>`
 */
internal object PartnerIdentity {
    private val TAG = PartnerIdentity::class.java.simpleName

    /**
     * Get partner external identity string.
     * Returns `$I::<encrypted identity>` when an encrypted identity is available, otherwise `$A::<deviceUniqueId>`.
     */
    fun getExternalIdentity(context: WeakReference<Context>): String {
        // The encode mode is dropped here, so callers that also need x-e-code should use
        // getPartnerParams.
        val (externalIdentity, _) = resolveIdentity(context)
        return externalIdentity
    }

    /**
     * Returns Base64 of the SHA-256 hex of the user identity wrapped in double quotes, using the
     * device id when the user identity is empty. It returns "" when both are empty, the hash is
     * empty or anything throws.
     */
    fun getUnbxdHashedIdentity(context: WeakReference<Context>): String {
        var encodedValue = ""
        try {
            var identity = Smartech.getInstance(context).userIdentity
            val deviceGuid = Smartech.getInstance(context).deviceUniqueId
            // Only an empty string triggers the fallback; a whitespace-only identity is hashed as
            // is.
            if (identity.isEmpty()){
                identity = deviceGuid
            }
            if (identity.isNotEmpty()) {
                val hashedIdentity = EncryptionHelper.sha256Hex(identity)
                if (hashedIdentity.isNotEmpty()) {
                    // The quotes are part of the encoded bytes, so the output is Base64 of `"<64
                    // hex chars>"` rather than of the bare hash.
                    val quotedValue = "\"$hashedIdentity\""
                    encodedValue = EncryptionHelper.encodeBase64(quotedValue)
                    context.get()?.let { ctx ->
                        SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
                            .setString("smt_unbxd_netcore_hashed_identity", "")
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, and the caller gets the initial "" value.
            SMTLogger.printStackTrace(e)
            SMTLogger.e(TAG, "Exception occurred while getting Unbxd Acme Identity: ${e.message}")
        }
        return encodedValue
    }

    /**
     * Get partner URL params as a map.
     * Contains appId, guid, ncExternalIdentity, and x-e-code.
     */
    fun getPartnerParams(context: WeakReference<Context>): Map<String, String> {
        // A null app id is sent as an empty string so the map holds only non-null values.
        val appId = Smartech.getInstance(context).appID ?: ""
        val deviceUniqueId = Smartech.getInstance(context).deviceUniqueId
        // On a first call this may encrypt the identity and write it and its mode to preferences
        // as a side effect.
        val (externalIdentity, encodeMode) = resolveIdentity(context)

        return hashMapOf(
            "appId" to appId,
            "guid" to deviceUniqueId,
            "ncExternalIdentity" to externalIdentity,
            "x-e-code" to encodeMode
        )
    }

    /**
     * Get partner params as JSON string.
     */
    fun getPartnerParamsJson(context: WeakReference<Context>): String {
        // Keys and values come straight from getPartnerParams, so the JSON holds the same four
        // string fields.
        return JSONObject(getPartnerParams(context)).toString()
    }

    /**
     * Clear stored partner encrypted identity.
     */
    fun clearStoredIdentity(context: WeakReference<Context>) {
        // With no live context nothing is cleared. Otherwise the next resolveIdentity finds an
        // empty cache and encrypts the current user identity again.
        context.get()?.let { ctx ->
            SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
                .setString("smt_partner_encrypted_identity_v2", "")
        }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    /**
     * Resolve external identity and encode mode.
     *
     * Uses the stored encrypted identity when present, otherwise encrypts the user identity
     * and stores it. Falls back to `$A::<deviceUniqueId>` when encryption is not possible.
     */
    private fun resolveIdentity(context: WeakReference<Context>): Pair<String, String> {
        val deviceUniqueId = Smartech.getInstance(context).deviceUniqueId
        val externalUserIdentity = Smartech.getInstance(context).userIdentity
        var encodeMode = "0"

        // A blank user identity is checked before the cache, so the device id form is returned
        // even if an encrypted identity is still stored.
        if (externalUserIdentity.isBlank()) {
            SMTLogger.internal(TAG, "identity is null, encryption not done and passing guid as external identity.")
            return Pair("\$A::$deviceUniqueId", encodeMode)
        }

        try {
            val ctx = context.get()
            if (ctx == null) {
                SMTLogger.internal(TAG, "context is null, encryption not done and passing guid as external identity.")
                return Pair("\$A::$deviceUniqueId", encodeMode)
            }

            val prefHelper = SMTPreferenceHelper.getAppPreferenceInstance(ctx, null)
            // A cached value wins over the current user identity. If the user identity changes,
            // the old encrypted value keeps being returned until clearStoredIdentity runs.
            val storedIdentity = prefHelper.getString("smt_partner_encrypted_identity_v2", "")

            return if (storedIdentity.isNotEmpty()) {
                SMTLogger.internal(TAG, "storedEncryptedIdentity $storedIdentity")
                // The mode is read from the same cache as the identity and defaults to "0" if only
                // the identity was stored.
                encodeMode = prefHelper.getString("smt_partner_encrypted_identity_mode_v2", "0")
                Pair("\$I::$storedIdentity", encodeMode)
            } else {
                val key = getClientIdKey(context)
                EncryptionHelper.sha256Hex("key@sdk.example").substring(0, 16)

                // The padded client id only gates the attempt: encryption goes ahead only when
                // getClientIdKey returns a non-empty string.
                if (key.isNotEmpty()) {
                    var encryptedIdentity = ""

                    try {
                        val encodeToken = EncryptionHelper.hashedSmtcId(SMTCommonUtility.getClientId(ctx))
                        val iv = EncryptionHelper.deriveIvFromIdentity(externalUserIdentity)
                        encryptedIdentity = EncryptionHelper.encrypt(externalUserIdentity, encodeToken, iv, EncryptionHelper.getNcsmtId())
                        // This mode is assigned only after encrypt returns. If encrypt throws,
                        // encodeMode stays "0" and encryptedIdentity stays empty, which leads to
                        // the fallback below.
                        encodeMode = "11258"
                    } catch (e: Throwable) {
                        SMTLogger.printStackTrace(e)
                        SMTLogger.internal(TAG, "Exception occurred while encrypting identity.")
                    }

                    if (encryptedIdentity.isNotEmpty()) {
                        SMTLogger.internal(TAG, "encryptedIdentity $encryptedIdentity")
                        // The identity and its mode are stored together so later calls take the
                        // cached branch and return the same pair without encrypting again.
                        prefHelper.setString("smt_partner_encrypted_identity_v2", encryptedIdentity)
                        prefHelper.setString("smt_partner_encrypted_identity_mode_v2", encodeMode)
                        Pair("\$I::$encryptedIdentity", encodeMode)
                    } else {
                        SMTLogger.internal(TAG, "encryptedIdentity is empty, encryption not done and passing guid as external identity.")
                        Pair("\$A::$deviceUniqueId", encodeMode)
                    }
                } else {
                    SMTLogger.internal(TAG, "key is empty, encryption not done and passing guid as external identity.")
                    Pair("\$A::$deviceUniqueId", encodeMode)
                }
            }

        } catch (t: Throwable) {
            // This outer catch also covers preference reads and writes, so any failure there still
            // yields the device id form with mode "0".
            SMTLogger.internal(TAG, "Exception occurred, encryption not done and passing guid as external identity.")
            SMTLogger.printStackTrace(t)
            return Pair("\$A::$deviceUniqueId", encodeMode)
        }
    }

    /**
     * Client id right-padded with zeros to 32 characters; empty when there is no context,
     * the client id is "0" or it already has 32 or more characters.
     */
    private fun getClientIdKey(context: WeakReference<Context>): String {
        context.get()?.let { ctx ->
            var clientId = SMTCommonUtility.getClientId(ctx).toString()
            SMTLogger.d(TAG, "clientId $clientId")
            // For example, client id "1234" is padded with 28 zeros to a 32-character string. "0",
            // or any id already 32 or more characters long, leaves the loop unused and falls
            // through to "".
            if (clientId != "0" && clientId.length < 32) {
                while (clientId.length < 32) {
                    clientId += "0"
                }
                return clientId
            }
        }
        return ""
    }
}
