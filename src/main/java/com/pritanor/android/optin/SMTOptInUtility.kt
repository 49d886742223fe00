/*
 * Works out which step of the notification opt-in flow to run and records its state. Permission
 * checks go to OptInManager. The opt-in settings and the viewed and action state are read from and
 * written to app preferences through SMTPreferenceHelper. The opt-in page is shown in a WebView
 * that has a JavaScript bridge, and the user is sent either to the runtime permission request or
 * to the system notification settings. saveOptInEvent writes "optInViewedTimestamp", and
 * resetOptInViewedTimestamp sets it back to 0. The permission, settings, event and WebView helpers
 * catch any Throwable and log it instead of throwing.
 */
package com.pritanor.android.optin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.SmartechInternal
import com.pritanor.android.optinmanager.OptInActionListener
import com.pritanor.android.optinmanager.OptInData
import com.pritanor.android.optinmanager.OptInManager
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.userattribute.OptInWebInterface

internal class SMTOptInUtility {

    companion object {
        private val TAG: String = SMTOptInUtility::class.java.simpleName
        private const val OPT_IN_MANUAL = "manual"
        private const val OPT_IN_FORCED = "forced"
        private const val OPT_IN_CYCLIC = "cyclic"
        private const val OPT_IN_1_DEFAULT_INTERVAL = 7
        private const val OPT_IN_2_DEFAULT_INTERVAL = 7
        /**
         * Evaluates to 86,400,000, the number of milliseconds in one day. In Int arithmetic, a
         * product with an interval stays within Int range only up to 24 days (24 × 86,400,000 =
         * 2,073,600,000).
         */
        private const val OPTIN_INTERVAL_MULTIPLIER =
            1000 * 60 * 60 * 24 //miliseconds * secs * mins *hours = 1 Day

        @JvmStatic
        fun checkPNPermissionEnabledAndShowOptIn(
            context: Context,
            forceShowOptIn: Boolean,
            isInstantOptIn: Boolean
        ) {
            // There is no try block here, so any exception from OptInManager reaches the caller.
            OptInManager.getInstance().checkPermissionEnabledAndProcessOptIn(
                context,
                forceShowOptIn,
                isInstantOptIn
            )
        }

        @JvmStatic
        fun resetOptInViewedTimestamp(context: Context) {
            try {
                val smtPreferenceHelper =
                    SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                // Zero replaces the time that saveOptInEvent stores for the viewed event (id 76).
                smtPreferenceHelper.setLong("optInViewedTimestamp", 0L)
                SMTLogger.v(TAG, "Resetting opt in viewed timestamp to Zero")
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }
        }

        fun getCurrentActivity(): Activity? {
            // The lifecycle callback keeps the activity as a weak reference. The result is null
            // when no activity is held or when it has been garbage collected.
            val currentActivity = SMTActivityLifecycleCallback.getInstance().activity
            return currentActivity?.get()
        }

        fun getOptIn1DefaultInterval(): Int {
            return OPT_IN_1_DEFAULT_INTERVAL
        }

        fun getOptIn2DefaultInterval(): Int {
            return OPT_IN_2_DEFAULT_INTERVAL
        }

        fun getTag(): String {
            return TAG
        }

        fun getOptInManual(): String {
            return OPT_IN_MANUAL
        }

        fun getOptInForced(): String {
            return OPT_IN_FORCED
        }

        fun getOptInCyclic(): String {
            return OPT_IN_CYCLIC
        }

        fun getOptInIntervalMultiplier(): Int {
            return OPTIN_INTERVAL_MULTIPLIER
        }

        fun handleOptInPermission(optInData: OptInData, context: Context) {
            try {
                /*
               OptIn 1
               request the notification permission.
               OptIn 2
               on Android 13+ request the permission once, after that open the notification settings;
               on older versions open the notification settings
               */

                if (optInData.isOptIn1()) { //opt1

                    // The first variant always asks for the runtime permission directly, whatever
                    // the API level.
                    SmartechInternal.getInstance(context).requestNotificationPermission()

                } else {
                    //opt2
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // The flag defaults to false and is not written anywhere in this file.
                        // While it is false, the second variant on API 33+ requests the
                        // permission, and once it is true it falls back to the settings screen.
                        val isRationaleRequestedBefore = SMTPreferenceHelper.getAppPreferenceInstance(context, null).getBoolean("smt_requested_rationale_pn_permission", false)
                        if (!isRationaleRequestedBefore) {
                            SmartechInternal.getInstance(context).requestNotificationPermission()
                        } else {
                            SMTLogger.v(TAG, "Rationale Permission already requested navigating to settings ")
                            openNotificationSettings(context)
                        }

                    } else {
                        // Below API 33 there is no runtime notification permission to request, so
                        // the settings screen is the only route.
                        openNotificationSettings(context)
                    }

                }

            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }
        }


        fun openNotificationSettings(context: Context) {
            try {
                /*
                 * Open the notification settings screen of the application
                 */
                var intent: Intent? = null
                // From API 26 the platform constants target the app's own notification page.
                // NEW_TASK lets a non-activity context start it, and NO_HISTORY with
                // EXCLUDE_FROM_RECENTS keeps that page out of the back stack and the recents list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(
                            Settings.EXTRA_APP_PACKAGE,
                            context.packageName
                        )
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        .addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                        )
                        .addFlags(
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        )
                } else {
                    // Older releases get the same action string set by hand, with the app
                    // identified by the "app_package" and "app_uid" extras.
                    intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                }
                // If no activity handles the intent, startActivity throws, and the catch block
                // logs the error.
                context.startActivity(intent)
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }
        }

        /**
         * For id 76, this sets the viewed flag of the current variant and stamps the time. For 77
         * and 78, it stores the id itself as that variant's action. Any other id writes nothing.
         */
        fun saveOptInEvent(context: Context, eventId: Int, optInData: OptInData) {
            try {
                val smtPreferenceHelper =
                    SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                when (eventId) {
                    76 -> {
                        if (optInData.isOptIn1()) {
                            smtPreferenceHelper.setBoolean("optIn1Viewed", true)
                        } else {
                            smtPreferenceHelper.setBoolean("optIn2Viewed", true)
                        }
                        smtPreferenceHelper.setLong("optInViewedTimestamp", System.currentTimeMillis())
                    }
                    77 -> {
                        if (optInData.isOptIn1()) {
                            smtPreferenceHelper.setInt("optIn1Action", 77)
                        } else {
                            smtPreferenceHelper.setInt("optIn2Action", 77)
                        }
                    }
                    78 -> {
                        if (optInData.isOptIn1()) {
                            smtPreferenceHelper.setInt("optIn1Action", 78)
                        } else {
                            smtPreferenceHelper.setInt("optIn2Action", 78)
                        }
                    }
                }
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }
        }

        /**
         * Builds a new OptInData on each call. Keys that are missing give false, empty URLs and
         * the default 7-day intervals. Preference errors are not caught here.
         */
        fun getOptInData(context: Context): OptInData {
            val optInData = OptInData()
            val smtPreferenceHelper = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            optInData.setEnabled(smtPreferenceHelper.getBoolean("enable", false))
            optInData.setOptIn1Url(smtPreferenceHelper.getString("optIn1Url", ""))
            optInData.setOptIn2Url(smtPreferenceHelper.getString("optIn2Url", ""))
            optInData.setOptIn1Interval(smtPreferenceHelper.getInt("optIn1Interval", getOptIn1DefaultInterval()))
            optInData.setOptIn2Interval(smtPreferenceHelper.getInt("optIn2Interval", getOptIn2DefaultInterval()))
            return optInData
        }

        fun createOptInWebView(activity: Activity, url: String, opinActionListener: OptInActionListener): WebView? {
            try {
                // An empty URL returns null without creating a WebView, and so does any exception
                // during setup.
                if (url.isNotEmpty()) {
                    val webView = WebView(activity)
                    // JavaScript must be on for the page to call the injected bridge. The
                    // transparent background lets the page's own layout show over the activity.
                    webView.settings.javaScriptEnabled = true
                    webView.settings.domStorageEnabled = true
                    webView.settings.javaScriptCanOpenWindowsAutomatically = true
                    webView.setBackgroundColor(Color.TRANSPARENT)
                    // The bridge is attached before loadUrl so that the first page load can
                    // already use it.
                    attachJavascriptInterface(webView, activity, opinActionListener)
                    webView.loadUrl(url)
                    return webView
                }
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }
            return null
        }

        private fun attachJavascriptInterface(webView: WebView, activity: Activity, opinActionListener: OptInActionListener) {
            try {
                // The page reaches this object as the global "SmartechSDK". If adding it fails,
                // the error is only logged, and the caller still gets the WebView without the
                // bridge.
                webView.addJavascriptInterface(OptInWebInterface(activity, null, opinActionListener, null, null), "SmartechSDK")
            } catch (e: Throwable) {
                SMTLogger.printStackTrace(e)
            }
        }

        fun saveNotificationPermission(context: Context, currentPermission: Boolean) {
            // This write is not wrapped in a try block, so preference errors reach the caller.
            SMTPreferenceHelper.getAppPreferenceInstance(context, null).setBoolean("optInNotificationPermission", currentPermission)
        }
    }
}
