/*
 * Holds process-wide references to the tracking SDK clients and a DataCollector, which init or the
 * individual setters fill in. Each field stays null until its setter runs, and each getter just
 * returns the field's current value. init runs the setters in a fixed order, with CleverTap set
 * before Firebase because the Firebase setter reads the CleverTap ID.
 */
package com.zalnelin.bluebird.utils.library

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.pushtemplates.PushTemplateNotificationHandler
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.pritanor.android.Smartech
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.utils.library.trackingevent.datacollector.DataCollector
import java.lang.ref.WeakReference

object LibraryUtils {

    //AppTracker
    @JvmField var smartech: Smartech? = null
    @JvmField var cleverTapAPI: CleverTapAPI? = null
    @JvmField var googleAnalytics: Tracker? = null
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    @JvmField var appsflyer: AppsFlyerLib? = null

    fun getSmartech(): Smartech? = smartech
    fun getCleverTapAPI(): CleverTapAPI? = cleverTapAPI
    fun getGoogleAnalytics(): Tracker? = googleAnalytics
    fun getFirebaseAnalytics(): FirebaseAnalytics? = firebaseAnalytics
    fun getAppsflyer(): AppsFlyerLib? = appsflyer

    //DataCollector
    var dataCollector: DataCollector? = null

    /**
     * If setInstanceFirebaseAnalyticsTracker ran before setInstanceCleverTap, cleverTapAPI would
     * still be null and the ct_objectId user property would not be set.
     */
    fun init(ctx: Context, app: Application) {
        setInstanceNetcore(ctx, app)
        setInstanceCleverTap(ctx)
        setInstanceGoogleAnalyticsTracker(ctx)
        setInstanceDataCollector(ctx)
        setInstanceFirebaseAnalyticsTracker(ctx)
        setInstanceAppsFlyer()
    }

    fun setInstanceNetcore(context: Context, application: Application) {
        smartech = Smartech.getInstance(WeakReference(context))
    }

    fun setInstanceCleverTap(context: Context) {
        // The notification handler is registered globally inside also, which runs even when
        // getDefaultInstance returns null, so the handler is set whether or not an instance was
        // obtained.
        cleverTapAPI = CleverTapAPI.getDefaultInstance(context).also {
            CleverTapAPI.setNotificationHandler(PushTemplateNotificationHandler())
        }
    }

    fun setInstanceGoogleAnalyticsTracker(context: Context) {
        googleAnalytics = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker)
    }

    fun setInstanceDataCollector(context: Context) {
        // fetch starts at once with an empty callback, so nothing here waits on or uses its
        // result.
        dataCollector = DataCollector(context).apply {
            fetch {  }
        }
    }

    fun setInstanceFirebaseAnalyticsTracker(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The CleverTap ID is copied to Firebase as the ct_objectId user property; this step is
        // skipped when CleverTap or its ID is null.
        cleverTapAPI?.cleverTapID?.let { clevertapID ->
            firebaseAnalytics?.setUserProperty("ct_objectId", clevertapID)
        }
    }

    fun setInstanceAppsFlyer() {
        appsflyer = AppsFlyerLib.getInstance()
    }
}
