/*
 * Turns a user attributes network response into an SMTUserAttributeResponse holding the "updt" and
 * "pld" strings. It never throws and always returns a response object, which may be left partly
 * filled.
 */
package com.pritanor.android.network.parser

import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTHttpRequestClient
import com.pritanor.android.network.models.SMTUserAttributeResponse
import org.json.JSONObject

class SMTUserAttributeParser {

    private val TAG = SMTUserAttributeParser::class.java.simpleName

    private val KEY_UPDATED_TIME = "updt"
    private val KEY_PAYLOAD = "pld"

    internal fun parse(networkResponse: SMTHttpRequestClient.NetworkResponse): SMTUserAttributeResponse {
        val userAttributeResponse = SMTUserAttributeResponse()

        // A null body returns a fresh response whose api type id is also left unset.
        if (networkResponse.response == null) {
            SMTLogger.v(TAG, "User attributes response is null")
            return userAttributeResponse
        }

        userAttributeResponse.smtApiTypeID = networkResponse.apiID

        try {
            // If the body is not valid JSON the constructor throws before attributesData is
            // created, so the caller gets the api id but a null attributesData.
            val userAttributeJSONObject = JSONObject(networkResponse.response ?: "")

            userAttributeResponse.attributesData = SMTUserAttributeResponse.UserAttributesData()
            // optString yields "" for a missing key, so absent fields become empty strings rather
            // than errors.
            userAttributeResponse.attributesData?.updatedTime = userAttributeJSONObject.optString(KEY_UPDATED_TIME)
            userAttributeResponse.attributesData?.payload = userAttributeJSONObject.optString(KEY_PAYLOAD)

            return userAttributeResponse
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            return userAttributeResponse
        }
    }
}
