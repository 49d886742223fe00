// Stand-in for the Smartech (Netcore) marketing SDK, which Maven Central does not serve. A
// marketing service is not rebuilt: this plain stand-in keeps the user identity and the tracked
// events in memory, so that the app's calls run; nothing is sent anywhere.
package com.pritanor.android

import android.app.Application
import android.content.Context
import android.content.Intent
import com.pritanor.android.inapp.InAppCustomHTMLListener
import java.lang.ref.WeakReference

class Smartech private constructor(private val context: WeakReference<Context>) {

    /** One tracked event: its name and payload. */
    data class TrackedEvent(val name: String, val payload: Map<String, Any?>)

    var userIdentity: String? = null
        private set
    var debugLevel = 0
        private set
    var inAppCustomHTMLListener: InAppCustomHTMLListener? = null
        private set
    val userProfile: MutableMap<String, Any?> = LinkedHashMap()
    val trackedEvents: MutableList<TrackedEvent> = mutableListOf()

    fun initializeSdk(application: Application) {
        application.registerActivityLifecycleCallbacks(SMTActivityLifecycleCallback.getInstance())
    }

    fun setInAppCustomHTMLListener(listener: InAppCustomHTMLListener?) {
        inAppCustomHTMLListener = listener
    }

    fun setDebugLevel(level: Int) {
        debugLevel = level
    }

    fun trackAppInstallUpdateBySmartech() = trackEvent("app_install_update", emptyMap<String, Any?>())

    @Synchronized
    fun trackEvent(eventName: String, payload: Map<String, *>?) {
        trackedEvents += TrackedEvent(eventName, payload.orEmpty().toMap())
    }

    @Synchronized
    fun updateUserProfile(profile: Map<String, *>?) {
        userProfile.putAll(profile.orEmpty())
    }

    fun login(identity: String?) = setUserIdentity(identity)

    fun setUserIdentity(identity: String?) {
        userIdentity = identity
    }

    @Synchronized
    fun logoutAndClearUserIdentity(clearIdentity: Boolean) {
        if (clearIdentity) userIdentity = null
        userProfile.clear()
    }

    /** A link opened from one of Smartech's pushes or in-app messages carries its source extra. */
    fun isDeepLinkFromSmartech(intent: Intent?): Boolean = intent?.hasExtra(DEEPLINK_SOURCE) == true

    companion object {
        const val DEEPLINK_SOURCE = "smtDeeplinkSource"

        @Volatile
        private var instance: Smartech? = null

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): Smartech =
            instance ?: synchronized(this) { instance ?: Smartech(context).also { instance = it } }
    }
}
