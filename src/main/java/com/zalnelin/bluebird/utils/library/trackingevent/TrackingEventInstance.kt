/*
 * Sets up CleverTap, AppsFlyer, Smartech and Evdezo for the App and routes their deep links into
 * activities. init turns on the CleverTap inbox and configures AppsFlyer with a deep link
 * subscription and a conversion listener. Once CleverTap reports its ID, init links AppsFlyer's
 * customer user ID to the app user or to that CleverTap ID. AppsFlyer deep links are matched to a
 * DeepLinkTypeEnum and passed to startAppsFlyerIntent, which opens MainActivity with the type in
 * TYPE_EXTRA, while Evdezo deep links open as plain VIEW intents. Evdezo tracker events go to
 * Smartech after toSmartechPayload filters their payload.
 */
package com.zalnelin.bluebird.utils.library.trackingevent

import android.annotation.SuppressLint
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.pritanor.android.Smartech
import com.zalnelin.bluebird.App
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.DeepLinkTypeEnum
import io.evdezo.hanselsdk.Evdezo
import io.evdezo.ujmtracker.EvdezoTracker
import java.lang.ref.WeakReference
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
class TrackingEventInstance(private val app: App) {

    /**
     * Created on first access, which is the initializeInbox call in init; null if CleverTap
     * returns no default instance.
     */
    val cleverTapAPIInstance: CleverTapAPI? by lazy {
        CleverTapAPI.getDefaultInstance(app.applicationContext)
    }

    fun init() {
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE)
        cleverTapAPIInstance?.initializeInbox()
        val cleverTap = CleverTapAPI.getDefaultInstance(app.applicationContext)

        val afDevKey = app.getString(R.string.APPSFLYER_KEY)
        val appsflyer = AppsFlyerLib.getInstance()

        appsflyer
            .apply {
                setDebugLog(true)
                // AppsFlyer holds back its session data until a customer user ID is supplied,
                // which happens in the getCleverTapID callback below through
                // setCustomerIdAndLogSession.
                waitForCustomerUserId(true)
                subscribeForDeepLink { result ->
                    val deepLink = result.deepLink
                    try {
                        // deepLinkValue takes priority, with the host parameter used when it is
                        // absent; a value that matches no enum type, such as null or an unknown
                        // string, falls back to OPEN_APP.
                        val deeplinkValue = deepLink.deepLinkValue
                            ?: deepLink.getStringValue(DEEP_LINK_VALUE_HOST)
                        val type = DeepLinkTypeEnum.entries.firstOrNull { it.type == deeplinkValue }
                            ?: DeepLinkTypeEnum.OPEN_APP

                        // The OneLink data is stored before MainActivity is launched.
                        DeepLinkUtils.setObjectFromOneLink(deepLink)

                        startAppsFlyerIntent(type)
                    } catch (e: Exception) {
                        Timber.tag("DeepLinking").e(e, "Failed to handle deep link")
                    }
                }
                setOneLinkCustomDomain(app.getString(R.string.host_mybb_branded_link))
                // init must come before start; both use the dev key read from the string resource.
                init(afDevKey, conversionDataListener, app.applicationContext)
                start(app, afDevKey)
            }

        cleverTap?.getCleverTapID { cleverTapId ->
            val userId = UserUtil.getUser()?.userId.takeIf {
                !it.isNullOrBlank()
            } ?: cleverTapId
            appsflyer.setCustomerIdAndLogSession(userId, app)
        }

        val smartech = Smartech.getInstance(WeakReference(app.applicationContext))

        smartech.apply {
            initializeSdk(app)
            setInAppCustomHTMLListener(app)
            trackAppInstallUpdateBySmartech()
            setDebugLevel(7)
        }

        // Every Evdezo event is forwarded to Smartech before the when; the branches add nothing.
        EvdezoTracker.registerListener { eventName, payload ->
            smartech.trackEvent(eventName, payload.toSmartechPayload())
            when (eventName) {
                EVDEZO_NUDGE_EVENT -> {
                }

                EVDEZO_NUDGE_SHOW_EVENT -> {
                }

                EVDEZO_BRANCH_TRACKER -> {
                }
            }
        }

        Evdezo.registerEvdezoDeeplinkListener { url ->
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // NEW_TASK is required because the activity is started from the application rather
                // than from an activity; SINGLE_TOP reuses an existing instance on top of the
                // stack.
                intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_SINGLE_TOP
                app.startActivity(intent)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun Any?.toSmartechPayload(): HashMap<String, Any> {
        val source = this as? Map<*, *> ?: return HashMap()
        return HashMap<String, Any>().apply {
            source.forEach { (k, v) ->
                if (k is String && v != null) {
                    put(k, v)
                }
            }
        }
    }

    private val conversionDataListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>) {
            // The map must contain af_status, and for a non-organic install also is_first_launch,
            // since a missing key throws; only a status of exactly Non-organic counts as
            // non-organic, and the outcome is only logged.
            val status = conversionDataMap["af_status"]!!
            if (status.toString() == EXTRA_NON_ORGANIC) {
                val isFirstLaunch = conversionDataMap["is_first_launch"]!!
                if (isFirstLaunch.toString() == "true") {
                    Timber.tag("DeepLinking").d("Conversion: First Launch")

                } else {
                    Timber.tag("DeepLinking").d("Conversion: Not First Launch")

                }
            } else {
                Timber.tag("DeepLinking").d("Conversion: This is an organic install.")

            }
        }

        override fun onConversionDataFail(error: String?) {

        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {

        }

        override fun onAttributionFailure(error: String?) {

        }
    }

    fun startAppsFlyerIntent(type: DeepLinkTypeEnum) {
        val notificationIntent = Intent(app.applicationContext, MainActivity::class.java).apply {
            // The intent carries the enum's type string, not the enum itself.
            putExtra(TYPE_EXTRA, type.type)
            flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_SINGLE_TOP
        }

        app.startActivity(notificationIntent)
    }

    companion object {
        const val EXTRA_NON_ORGANIC = "Non-organic"
        const val DEEP_LINK_VALUE_HOST = "host"
        const val TYPE_EXTRA = "TYPE_EXTRA"
        const val EVDEZO_NUDGE_EVENT = "evdezo_nudge_event"
        const val EVDEZO_NUDGE_SHOW_EVENT = "evdezo_nudge_show_event"
        const val EVDEZO_BRANCH_TRACKER = "evdezo_branch_tracker"
    }
}
