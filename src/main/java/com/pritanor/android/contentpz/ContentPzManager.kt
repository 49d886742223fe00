/*
 * Fetches a content-personalization JSON file from a URL built from stored app preferences, then
 * updates the local widget database and signals readiness. A lazily created singleton holds the
 * context weakly, and fetchContentPz registers this object as the listener for its GET request. On
 * success the response's IDs are saved both as a quoted list string and as segments, campaigns
 * aimed at this test device are inserted, and the SDK is marked ready before the list-and-segment
 * API is started or a pending fetch is retried. On failure the stored widgets are cleared and the
 * SDK is still marked ready.
 */
package com.pritanor.android.contentpz

import android.content.Context
import com.pritanor.android.Smartech
import com.pritanor.android.contentpzmodels.PzResponse
import com.pritanor.android.cache.WidgetDatabase
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.SMTEnumHttpMethodType
import com.pritanor.android.network.SMTNetworkManager
import com.pritanor.android.network.SMTRequestQueue
import com.pritanor.android.network.SMTResponseListener
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.SMTCommonUtility
import java.lang.ref.WeakReference

/**
 * The context is held weakly, so once it is collected isConfigured returns false and buildApiUrl
 * returns an empty string.
 */
internal class ContentPzManager private constructor(private val contextRef: WeakReference<Context>) :
    SMTResponseListener {

    private val tag: String = ContentPzManager::class.java.simpleName

    companion object {

        @Volatile
        private var instance: ContentPzManager? = null
        private fun getInstance(): ContentPzManager? = instance
        private fun setInstance(instance: ContentPzManager?) {
            this.instance = instance
        }

        /**
         * Double-checked locking: the unlocked read is the fast path, and the second read inside
         * synchronized ensures only one instance is created. Once an instance exists, the context
         * passed to later calls is ignored.
         */
        fun getInstance(context: WeakReference<Context>): ContentPzManager =
            getInstance() ?: synchronized(this) {
                getInstance() ?: this@Companion.let {
                    ContentPzManager(context).also {
                        setInstance(it)
                    }
                }
            }
    }

    private fun isConfigured() = contextRef.get()?.let { ctx ->
        val preference = SMTPreferenceHelper.getAppPreferenceInstance(ctx)
        val baseUrl = preference.getString("SMT_BASE_URL_APP_CONTENT_PZ_DISPLAY")
        val appId = preference.getString("app_id")
        // All three values are needed: a non-empty base URL, a non-empty app id and a non-zero
        // client id.
        return@let baseUrl.isNotEmpty() && appId.isNotEmpty() && SMTCommonUtility.getClientId(ctx) != 0
    } ?: false

    /**
     * The base URL is joined without a separator, so with client id 42 and app id A the URL is
     * "<base>42/A_v1.json". Any exception, or a cleared context, yields an empty string.
     */
    private fun buildApiUrl(): String = contextRef.get()?.let { ctx ->
        return@let try {
            val preference = SMTPreferenceHelper.getAppPreferenceInstance(ctx)
            val baseUrl = preference.getString("SMT_BASE_URL_APP_CONTENT_PZ_DISPLAY")
            val appId = preference.getString("app_id")
            val clientId = SMTCommonUtility.getClientId(ctx)
            "$baseUrl$clientId/${appId}_v1.json"
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
            ""
        }
    } ?: ""

    fun fetchContentPz() {
        try {
            if (!isConfigured()) {
                SMTLogger.internal(
                    tag,
                    "ContentPz - Cannot make API call due to missing appI or client ID."
                )
                return
            }
            val request = SMTRequest.Builder()
                .setHttpMethod(SMTEnumHttpMethodType.GET)
                .setBaseUrl(buildApiUrl())
                .setApiId(SMTRequest.SMTApiTypeID.CONTENT_PZ)
                .setResponseListener(this)

            val net =
                SMTNetworkManager.getInstance(SMTRequestQueue.getInstance())
            net.processRequest(request.build())
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

    override fun onResponseFailure(response: SMTResponse) {
        SMTLogger.internal(tag, "ContentPz - API call failed: ${response.response}")
        // Readiness is still set after clearing, so code waiting on it is released even when the
        // call fails.
        WidgetDatabase.getInstance(contextRef).clearWidgets()
        ContentPzManager2.getInstance(contextRef).setSdkReady(true)
    }

    override fun onResponseSuccess(response: SMTResponse) {
        try {
            SMTLogger.internal(tag, "ContentPz - API call successful: $response")
            // Any exception from here on, including a failed cast, jumps to the outer catch, which
            // skips every remaining step.
            val pzResponse = response as PzResponse
            // Builds a quoted, parenthesized list; for example, ids 3 and 7 become "('3', '7')".
            val listAsString = pzResponse.ids.joinToString(", ", "(", ")") { "\'$it\'" }
            WidgetDatabase.getInstance(contextRef).saveListIds(listAsString)
            // The nested try keeps a failure during test-campaign insertion from stopping the
            // segment save and the readiness signal below.
            try {
                if (SMTCommonUtility.isThisTestDevice(contextRef)) {
                    val deviceUniqueId =
                        Smartech.getInstance(contextRef).deviceUniqueId
                    for (campaign in pzResponse.campaigns) {
                        if (SMTCommonUtility.checkGuidPresentInTestList(
                                deviceUniqueId,
                                campaign.audience?.guid
                            )
                        ) {
                            WidgetDatabase.getInstance(contextRef).insertCampaign(campaign)
                        }
                    }
                }
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }

            WidgetDatabase.getInstance(contextRef).insertSegments(pzResponse.ids)

            ContentPzManager2.getInstance(contextRef).setSdkReady(true)

            if (pzResponse.isListAndSegmentPresent) {
                Smartech.apply {
                    // The call starts only when no call is running and none has succeeded yet; the
                    // finished flag is reset to false first.
                    if (!isListAndSegmentApiInProgress() && !isListAndSegmentAPISuccess()) {
                        setListAndSegmentApiFinished(false)
                        SMTLogger.internal(
                            tag,
                            "ContentPz - Calling List and Segment API after ContentPz API success"
                        )
                        getInstance(contextRef).callListAndSegmentAPI()
                    }
                }
            } else {
                // When the response has no list or segment data, the pending fetch is retried
                // directly.
                ContentPzManager2.getInstance(contextRef).retryPendingFetch()
            }
        } catch (e: Throwable) {
            SMTLogger.printStackTrace(e)
        }
    }

}
