/*
 * Clears the user's analytics and Crashlytics identity and unregisters the calling account if a
 * user id is cached. It then stops pending reconnects and executors, wipes the cache and
 * identifiers, and removes the saved interlocutor name; it always returns false.
 */
package id.bluebird.chat.methods

import id.bluebird.chat.BBChat
import id.bluebird.chat.sdk.app.BirdtalkApp

import com.google.firebase.crashlytics.FirebaseCrashlytics
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.CallManager

fun logout(): Boolean {
    BirdtalkApp.analyticsHelper.logout()

    FirebaseCrashlytics.getInstance().run {
        setUserId("")
        setCustomKey("order_id", "")
        setCustomKey("partner_order_id", "")
        setCustomKey("partner_webview_link", "")
    }

    val loggedInUid = Cache.tinode.myId
    // A null or empty cached id means no account is logged in, so the calling unregister step is
    // skipped.
    if (!loggedInUid.isNullOrEmpty()) {
        CallManager.unregisterCallingAccount()
    }

    // Cancel all pending reconnect jobs before shutting down executors
    BirdtalkApp.cancelPendingReconnects()

    // Shut down all executors before clearing the cache
    BirdtalkApp.shutdownExecutors()

    Cache.invalidate()
    BBChat.clearIdentifiers()
    BirdtalkApp.pref.edit().remove("pref_interlocutorName").apply()
    return false
}
