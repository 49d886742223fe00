/*
 * Keeps a per-user set of attributes in app preferences, encrypted, and keeps it in step with a
 * server copy and with values the app passes in. fetchUserAttributes checks preference-driven
 * gates, sends an encrypted-identity POST, and gets the reply back through the SMTResponseListener
 * callbacks on this same object. A successful reply is decrypted, checked against the current
 * identity, merged with the stored set and re-encrypted into preferences; a failure or identity
 * mismatch wipes the stored set. Both outcomes update shared flags on Smartech and then may
 * release pending events and content fetches. Every read and write goes through the one preference
 * store and the key pair from getEncryptionKeys.
 */
package com.pritanor.android.userattribute

import android.content.Context
import com.pritanor.android.Smartech
import com.pritanor.android.contentpz.ContentPzManager2
import com.pritanor.android.credentials.AppCredentials
import com.pritanor.android.crypto.EncryptionHelper
import com.pritanor.android.crypto.KeyProvider
import com.pritanor.android.event.SMTEventCommonDataDump
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTNetworkManager
import com.pritanor.android.network.SMTRequestQueue
import com.pritanor.android.network.SMTResponseListener
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.network.models.SMTUserAttributeResponse
import com.pritanor.android.preference.SMTGUIDPreferenceHelper
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference
import java.util.Locale
import javax.crypto.BadPaddingException
import org.json.JSONArray
import org.json.JSONObject

/**
 * Singleton that is also its own network listener, so replies to the request it sends come back
 * into onResponseSuccess or onResponseFailure here. The context is held weakly; once it is
 * collected most methods become no-ops or return empty values.
 */
internal class UserAttributeManager private constructor(
    private val contextRef: WeakReference<Context>
) : SMTResponseListener {

    /**
     * Instance logs use the class's simple name, separate from the TAG value that getTag exposes.
     */
    private val tag: String = UserAttributeManager::class.java.simpleName

    /**
     * Returns true only when the feature is enabled, the sync interval has passed, and identity,
     * client id, panel pass key and attribute ids are all present; a collected context gives
     * false.
     */
    private fun canMakeApiCall(): Boolean {
        contextRef.get()?.let { context ->
            val appPreference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            val identity = appPreference.getString("smt_user_identity")
            val enabled = appPreference.getBoolean("userAttrEnabled")
            // interval is stored in minutes
            val syncInterval = appPreference.getInt(
                "userAttrSyncInterval",
                30
            ) * 60000
            // clearUserAttributes resets this to 0, so after a clear the difference is the whole
            // current epoch time and the interval check passes at once.
            val lastSyncedTime = appPreference.getLong("userAttrLastSyncedTime")
            val currentTime = System.currentTimeMillis()
            val diffInterval = currentTime - lastSyncedTime
            SMTLogger.internal(tag, "IAM - user attr diff interval:: $diffInterval")
            SMTLogger.internal(tag, "IAM - user attr sync interval:: $syncInterval")
            var canProceed = diffInterval >= syncInterval
            // The test-device flag lifts only the interval gate; the other five conditions in the
            // return still apply.
            if (appPreference.getInt("isThisDeviceTestDevice", 0) == 1) {
                canProceed = true //force allow for testing
            }
            val clientId = SMTCommonUtility.getClientId(context)
            SMTLogger.internal(tag, "IAM - user attr client id:: $clientId")
            val panelPassKey = appPreference.getString("sConfigPanelPassKey")
            SMTLogger.internal(tag, "IAM - user attr panel pass key is not empty:: ${panelPassKey.isNotEmpty()}")
            val attrIds = appPreference.getString("userAttrAttributeIds")
            SMTLogger.internal(tag, "IAM - user attr attr ids:: $attrIds")
            SMTLogger.v(tag, "IAM - can make user attribute api call? enabled: $enabled  \n isTimeIntervalPassed: $canProceed  \n identity is not empty: ${identity.isNotEmpty()} \n client id is not zero: ${clientId > 0} \n panel pass key is not empty: ${panelPassKey.isNotEmpty()} \n attr ids are not empty: ${attrIds.isNotEmpty()}")
            return enabled && canProceed && identity.isNotEmpty() && clientId > 0 && panelPassKey.isNotEmpty() && attrIds.isNotEmpty()
        }
        return false
    }

    /**
     * Builds the POST body as a one-element array wrapping a single JSON object, plus the headers.
     * If the context is gone the array still holds one empty object; if a step throws, whatever
     * was put in the map before it is still sent.
     */
    private fun buildRequestParams(): Pair<JSONArray, HashMap<String, String>> {
        val params = HashMap<String, Any?>()
        val paramsArray = JSONArray()
        val headers = HashMap<String, String>()
        try {
            contextRef.get()?.let { context ->
                val appPreference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                val identity = appPreference.getString("smt_user_identity")
                val guid = SMTGUIDPreferenceHelper.getAppPreferenceInstance(context, null)
                    .getString("smt_guid", "")

                // With a known identity it is encrypted with the primary key, a new nonce and
                // client-id-based associated data, sent with the "$I::" prefix and an extra
                // header; without one the GUID is sent with the "$A::" prefix and no header.
                if (identity.isNotEmpty()) {
                    val keys = getEncryptionKeys(context)
                    val nonce = EncryptionHelper.generateNonce()
                    val aad = EncryptionHelper.generateAad(SMTCommonUtility.getClientId(context))
                    val dIdentity = EncryptionHelper.encrypt(identity, keys[0], nonce, aad)
                    headers["x-e-code"] = "11258"
                    SMTLogger.v(tag, "IAM - encrypted identity: $dIdentity")
                    params["identity"] = "\$I::$dIdentity"
                } else {
                    params["identity"] = "\$A::$guid"
                }
                params["guid"] = guid
                params["cid"] = SMTCommonUtility.getClientId(context)
                val attrIds = appPreference.getString("userAttrAttributeIds")
                params["attrIds"] = if (attrIds.isNotEmpty()) JSONArray(
                    attrIds
                ) else JSONArray()
                // A uid of 0, which clearUserAttributes writes, leaves the uid field out of the
                // request.
                val uid = appPreference.getInt("uid", 0)
                if (uid != 0) {
                    params["uid"] = uid
                }
            }

        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
        return Pair(paramsArray.put(JSONObject(params as Map<*, *>?)), headers)
    }

    /**
     * Base URL is read from preferences; a collected context or a failing read gives an empty
     * string.
     */
    private fun getBaseUrl(): String {
        contextRef.get()?.let { context ->
            try {
                return SMTPreferenceHelper.getAppPreferenceInstance(context.applicationContext, null)
                    .getString("SMT_BASE_URL_INAPP_LIST_SEG")
            } catch (t: Throwable) {
                SMTLogger.printStackTrace(t)
            }
        }
        return ""
    }

    /**
     * Resets everything this class stores: uid, the encrypted payload and all three timestamps.
     * Zeroing the last-synced time lets the next fetch pass the interval gate.
     */
    fun clearUserAttributes() {
        try {
            contextRef.get()?.let { context ->
                SMTPreferenceHelper.getAppPreferenceInstance(context, null).apply {
                    setInt("uid", 0)
                    setString("user_attributes", "")
                    setLong("userAttrLastSyncedTime", 0)
                    setLong("user_attributes_stored_timestamp", 0)
                    setLong("user_attributes_synced_timestamp", 0)
                }
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Returns the decrypted stored JSON, or an empty string when nothing is stored, the context is
     * gone, or decryption throws.
     */
    fun getStoredAttributes(): String {
        try {
            contextRef.get()?.let { context ->
                val appPreference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                val keys = getEncryptionKeys(context)
                val stored = appPreference.getString("user_attributes")
                SMTLogger.internal(tag, "stored attributes payload:: $stored")
                val decrypted = if (stored.isNotEmpty()) {
                    EncryptionHelper.decrypt(stored, keys[0])
                } else {
                    ""
                }
                SMTLogger.internal(tag, "stored attributes payload decrypted:: $decrypted")
                return decrypted
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
        return ""
    }

    /**
     * Entry point for the server sync. When the gates fail, the finished and in-progress flags are
     * still set so that code waiting on this call is not left waiting.
     */
    fun fetchUserAttributes() {
        try {
            if (canMakeApiCall()) {
                SMTLogger.v(tag, "IAM - Making user attribute api call..")
                val (paramsArray, headers) = buildRequestParams()
                val builder = SMTRequest.Builder()
                    .setHttpMethod(SMTEnumHttpMethodType.POST)
                    .setBaseUrl(getBaseUrl())
                    .setEndPoint(buildEndpoint())
                    .setHeaders(headers)
                    .setParams(paramsArray)
                    .setApiId(SMTRequest.SMTApiTypeID.USER_ATTRIBUTE)
                    .setResponseListener(this)
                    .setIdentity(Smartech.getInstance(contextRef).userIdentity)
                // The request goes to the network queue; its result comes back through this
                // object's listener methods, not as a return value.
                SMTNetworkManager.getInstance(
                    SMTRequestQueue.getInstance()
                ).processRequest(builder.build())
            } else {
                Smartech.isUserAttributesApiFinished = true
                Smartech.isUserAttributesApiInProgress = false
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * On failure the flags are marked finished and the stored attributes are wiped, so no data
     * from before the failure remains.
     */
    override fun onResponseFailure(response: SMTResponse) {
        try {
            Smartech.isUserAttributesApiFinished = true
            Smartech.isUserAttributesApiInProgress = false
            clearUserAttributes()
            // Pending events run only once all three gates are done: first foreground,
            // list-and-segment call, and this call; the flags are set first so that check sees
            // this call as finished.
            if (Smartech.isFirstForegroundFinished() && Smartech.isListAndSegmentApiFinished()) {
                Smartech.getInstance(contextRef).processPendingEvents()
            }
            ContentPzManager2.getInstance(contextRef).retryPendingFetch()
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    override fun onResponseSuccess(response: SMTResponse) {
        handleResponse(response)
    }

    /**
     * Lighter check than canMakeApiCall: only client id above zero and a non-empty panel pass key,
     * which are the inputs to the encryption keys.
     */
    private fun isConfigValid(context: Context): Boolean {
        try {
            val appPreference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            val clientId = SMTCommonUtility.getClientId(context)
            SMTLogger.internal(tag, "IAM - user attr client id:: $clientId")
            val panelPassKey = appPreference.getString("sConfigPanelPassKey")
            return clientId > 0 && panelPassKey.isNotEmpty()
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
        return false
    }

    /**
     * Query string is the GUID plus the common event URL parameters; if the context is gone or
     * building throws, the path ends in a bare "?".
     */
    private fun buildEndpoint(): String {
        var params = ""
        contextRef.get()?.let { context ->
            try {
                params = "guid=" + SMTGUIDPreferenceHelper.getAppPreferenceInstance(context, null)
                    .getString("smt_guid", "") + "&" + SMTEventCommonDataDump(context).urlParameters
            } catch (t: Throwable) {
                SMTLogger.printStackTrace(t)
            }
        }
        return "v2/get_user_attributes?$params"
    }

    /**
     * A null reply or one of another type throws at the cast before any flag is set, and the catch
     * swallows it.
     */
    private fun handleResponse(response: SMTResponse?) {
        try {
            response as SMTUserAttributeResponse //NPE catch as well
            val smartech = Smartech.getInstance(contextRef)
            Smartech.isUserAttributesApiFinished = true
            Smartech.isUserAttributesAPISuccess = true
            Smartech.isUserAttributesApiInProgress = false
            // Server attributes are handled only when the reply carries an attributes block;
            // flags, pending events and content retry below run either way.
            contextRef.get()?.let { context ->
                response.attributesData?.let {
                    processServerAttributes(response, context)
                }
            }
            if (Smartech.isFirstForegroundFinished() && Smartech.isListAndSegmentApiFinished()) {
                smartech.processPendingEvents()
            }
            ContentPzManager2.getInstance(contextRef).retryPendingFetch()
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Accepts the server payload only if its decrypted "foreignkey" equals the current identity,
     * then merges it with the stored set. A mismatch, an empty payload or a BadPaddingException
     * wipes the stored set; other errors, such as a non-numeric updatedTime, are only logged and
     * leave storage unchanged.
     */
    private fun processServerAttributes(
        response: SMTUserAttributeResponse,
        context: Context
    ) {
        val appPreference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        try {
            val serverTimestamp = response.attributesData?.updatedTime ?: ""
            val serverAttrsPayload = response.attributesData?.payload ?: ""
            if (serverAttrsPayload.isNotEmpty()) {
                val keys = getEncryptionKeys(context)
                val decrypted = EncryptionHelper.decrypt(serverAttrsPayload, keys[0])
                SMTLogger.internal(tag, "IAM - server attributes payload decrypted:: $decrypted")
                val jsonObject = JSONObject(decrypted)
                val foreignKey = jsonObject.optString("foreignkey", "")
                SMTLogger.internal(tag, "foreign key:: $foreignKey")
                if (foreignKey == appPreference.getString("smt_user_identity")) {
                    // Recorded before the merge, so the interval gate applies even if a later step
                    // throws.
                    appPreference.setLong(
                        "userAttrLastSyncedTime",
                        System.currentTimeMillis()
                    ) //to respect user attribute interval.
                    try {
                        val uid = jsonObject.optInt("uid")
                        SMTLogger.internal(tag, "IAM - uid:: $uid")
                        appPreference.setInt("uid", uid)
                    } catch (t: Throwable) {
                        SMTLogger.printStackTrace(t)
                    }
                    val storedTimestamp =
                        appPreference.getLong("user_attributes_stored_timestamp")
                    val storedPayload = getStoredAttributes()
                    // The server's updatedTime is compared with the time of the last local save;
                    // an empty timestamp counts as 0, so stored values win on any key both sides
                    // have.
                    val finalMap = mergeAttributes(
                        serverTimestamp.takeIf { it.isNotEmpty() }?.toLong() ?: 0,
                        decrypted,
                        storedTimestamp,
                        storedPayload
                    )
                    saveAttributesPayload(finalMap)
                } else {
                    SMTLogger.i(
                        tag,
                        "IAM - current user identity not matched with server identity, so clearing user attributes"
                    )
                    clearUserAttributes()
                }
            } else {
                SMTLogger.i(tag, "Empty payload received from the server")
                clearUserAttributes()
            }
        } catch (bp: BadPaddingException) {
            SMTLogger.printStackTrace(bp)
            clearUserAttributes()
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Merges two JSON objects key by key. Keys present on only one side are always kept. For a key
     * on both sides, the first payload's value wins only when its timestamp is strictly greater; a
     * tie keeps the second. Example: first {A:1,B:2} at 200, second {B:5,C:7} at 100 gives
     * {A:1,B:2,C:7}; with the timestamps swapped B becomes 5.
     */
    private fun mergeAttributes(
        serverTimestamp: Long,
        serverAttrsPayload: String,
        storedTimestamp: Long,
        storedAttrsPayload: String
    ): String {
        val serverMap =
            if (serverAttrsPayload.isNotEmpty()) JSONObject(serverAttrsPayload) else JSONObject()
        val storedMap =
            if (storedAttrsPayload.isNotEmpty()) JSONObject(storedAttrsPayload) else JSONObject()
        val finalMap = JSONObject()

        // set the final value for the common keys in both maps
        serverMap.keys().forEach { serverKey ->
            if (!storedMap.has(serverKey)) {
                finalMap.put(serverKey, serverMap[serverKey])
            } else {
                val updatedValue = if (serverTimestamp > storedTimestamp) {
                    serverMap[serverKey] ?: storedMap[serverKey]
                } else {
                    storedMap[serverKey]
                }
                finalMap.put(serverKey, updatedValue)
            }
        }
        //append the stored attributes to the final map
        storedMap.keys().forEach { storedKey ->
            if (!finalMap.has(storedKey)) {
                finalMap.put(storedKey, storedMap[storedKey])
            }
        }
        return finalMap.toString()
    }

    /**
     * Merges app-supplied attributes into the stored set. The stored payload is passed as the
     * first side and the new values as the second, with the current time as the second timestamp,
     * so for a shared key the new value wins whenever the clock is past the last save. Example:
     * stored {AGE:30} saved at 100, update {age:31} at 500 gives {AGE:31}.
     */
    fun updateUserAttributes(attributesPayloadMap: HashMap<String, Any?>) {
        try {
            contextRef.get()?.let { context ->
                if (isConfigValid(context = context).not()) {
                    SMTLogger.i(tag, "client id or panel pass key is empty")
                    clearUserAttributes()
                    return
                }

                //all user attributes naming convention will be in general case
                val upperCaseAttr = linkedMapOf<String, Any?>()
                // Keys are uppercased with Locale.ROOT so the result does not depend on the device
                // language; keys that differ only in case collapse to one entry, and the one seen
                // last in the map's iteration order is kept.
                for ((key, value) in attributesPayloadMap) {
                    upperCaseAttr[key.uppercase(Locale.ROOT)] = value
                }

                val jsonObj: String = JSONObject(upperCaseAttr).toString()
                SMTLogger.v(tag, "user profile to save : $jsonObj")

                val appPreference =
                    SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                val storedPayloadEncrypted =
                    appPreference.getString("user_attributes")
                val storedTimestamp =
                    appPreference.getLong("user_attributes_stored_timestamp")
                val keys = getEncryptionKeys(context)
                // Any exception from this point, decryption included, reaches the outer catch,
                // which wipes the stored attributes.
                val storedPayloadDecrypted =
                    EncryptionHelper.decrypt(storedPayloadEncrypted, keys[0])
                val currTimestamp = System.currentTimeMillis()
                //old_timestamp, payloadFromStorage, current_timestamp, payloadFromCallback
                val finalMap = mergeAttributes(
                    storedTimestamp,
                    storedPayloadDecrypted,
                    currTimestamp,
                    jsonObj
                )
                saveAttributesPayload(finalMap)
            }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
            clearUserAttributes()
        }
    }

    /**
     * Encrypts the merged JSON with a new nonce on each save and stores it together with the save
     * time, which is the stored timestamp that later merges compare against.
     */
    private fun saveAttributesPayload(payload: String) {
        try {
            SMTLogger.internal(
                tag,
                "final user attributes payload saving before encryption:: $payload"
            )
            contextRef.get()?.let { context ->
                val appPreference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                val keys = getEncryptionKeys(context)
                val nonce = EncryptionHelper.generateNonce()
                val aad = EncryptionHelper.generateAad(SMTCommonUtility.getClientId(context))
                val dPayload = EncryptionHelper.encrypt(payload, keys[0], nonce, aad)
                SMTLogger.internal(tag, "final user attributes payload saving :: $dPayload")
                appPreference.setString("user_attributes", dPayload)
                appPreference.setLong(
                    "user_attributes_stored_timestamp",
                    System.currentTimeMillis()
                )
            }
        } catch (bp: BadPaddingException) {
            SMTLogger.printStackTrace(bp)
            clearUserAttributes()
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Loads the current client id and pass keys into the shared KeyProvider on every call, then
     * returns the primary and secondary keys; this class only uses index 0, the primary key.
     */
    fun getEncryptionKeys(context: Context): Array<String> {
        val appPreference = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        val appInfo =
            AppCredentials(
                SMTCommonUtility.getClientId(context),
                appPreference.getString("sConfigPanelPassKey"),
                appPreference.getString("sConfigAssetPassKey")
            )
        return KeyProvider.getInstance().run {
            setAppCredentials(appInfo)
            return@run arrayOf(getPrimaryKey(), getSecondaryKey())
        }
    }

    companion object {

        /**
         * Volatile so that a thread reading outside the lock sees a fully built instance.
         */
        @Volatile
        private var INSTANCE: UserAttributeManager? = null
        private val TAG = "netcore_user_attribute"

        /**
         * Tag of User Attributes
         */
        fun getTag() = TAG


        /* @return A new Instance of UserAttributeManager
        * @param context Context for the Instance
*/
        private fun createInstance(context: WeakReference<Context>) = UserAttributeManager(
            context
        )

        /**
         * Returns same instance for every call.
         *
         * @param context Context for the instance.
         *
         * @return An instance of UserAttributeManager class
         */
        fun getOrCreateInstance(context: WeakReference<Context>): UserAttributeManager {
            // Double-checked locking: only the first call's context is kept, and the context
            // passed on later calls is ignored.
            return INSTANCE ?: synchronized(UserAttributeManager::class.java) {
                INSTANCE ?: createInstance(context).also { INSTANCE = it }
            }
        }
    }
}
