/*
 * Registers one MDK analytics callback that forwards each tracker event to Firebase, CleverTap,
 * AppsFlyer or Smartech, chosen by the event's tracker type. configure resolves all four SDK
 * clients and the current user once, and the callback closure reuses those same objects for every
 * later batch. Each send helper turns the event's name and params into the form its SDK takes,
 * then logs a debug line.
 */
package com.zalnelin.bluebird.utils.library.sdk

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.belnolin.my.sdk.MDK
import com.belnolin.my.sdk.analytics.core.MTLTrackerEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import com.pritanor.android.Smartech
import com.zalnelin.bluebird.utils.UserUtil
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Sets up the MDK analytics callback to route
 * its events to the matching analytics SDKs.
 */
object SDKAnalyticsSetup {

    fun configure(context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val cleverTapAPI = CleverTapAPI.getDefaultInstance(context)
        val appsFlyerLib = AppsFlyerLib.getInstance()
        val smartech = Smartech.getInstance(WeakReference(context))
        // The user ID is read only when configure runs, so it reflects whoever is logged in at
        // that moment; a null user passes a null userId.
        val user = UserUtil.getUser()
        MDK.setAnalyticsCallback(
            userId = user?.userId
        ) { events ->
            events.filterIsInstance<MTLTrackerEvent>().forEach { event ->
                try {
                    when (event.tracker) {
                        MTLTrackerType.GOOGLE_ANALYTICS -> sendToFirebase(firebaseAnalytics, event)
                        MTLTrackerType.CLEVERTAP -> sendToCleverTap(cleverTapAPI, event)
                        MTLTrackerType.APPSFLYER -> sendToAppsFlyer(context, appsFlyerLib, event)
                        MTLTrackerType.SMARTECH -> sendToSmartech(smartech, event)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "SDKAnalytics: Failed to send event ${event.eventName}")
                }
            }
        }
        Timber.d("SDKAnalytics: Analytics callback configured")
    }

    fun sendToFirebase(analytics: FirebaseAnalytics, event: MTLTrackerEvent) {
        // Every param is stored as a string extra; an event with no params is logged with an empty
        // bundle.
        val bundle = android.os.Bundle()
        event.params.forEach { (key, value) ->
            bundle.putString(key, value)
        }
        analytics.logEvent(event.eventName, bundle)
        Timber.d("SDKAnalytics: Firebase -> ${event.eventName}")
    }

    /**
     * With a null api nothing is pushed, but the debug line is still logged.
     */
    fun sendToCleverTap(api: CleverTapAPI?, event: MTLTrackerEvent) {
        api?.pushEvent(event.eventName, event.params)
        Timber.d("SDKAnalytics: CleverTap -> ${event.eventName}")
    }

    fun sendToAppsFlyer(context: Context, lib: AppsFlyerLib, event: MTLTrackerEvent) {
        lib.logEvent(context, event.eventName, event.params)
        Timber.d("SDKAnalytics: AppsFlyer -> ${event.eventName}")
    }

    fun sendToSmartech(smartech: Smartech, event: MTLTrackerEvent) {
        // params are copied into a HashMap because trackEvent takes a HashMap of String to Any.
        val attrs = HashMap<String, Any>(event.params)
        smartech.trackEvent(event.eventName, attrs)
        Timber.d("SDKAnalytics: Smartech -> ${event.eventName}")
    }
}
