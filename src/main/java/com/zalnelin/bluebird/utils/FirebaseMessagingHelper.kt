/*
 * Pushes the device's Firebase messaging token to the app backend, the chat session, AppsFlyer and
 * CleverTap, then subscribes the device to the "global" topic. registerToken is the entry point:
 * it returns early when no user is set, fetches a token from Firebase when none is given, and then
 * hands it to applyFirebaseTokenForLibrary. The last token applied is kept in the companion's
 * lastDeviceToken, which any code can read but only this class can set.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessaging
import com.zalnelin.bluebird.domain.user.SubscribePushNotificationUseCase
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FirebaseMessagingHelper : KoinComponent {
    private val context: Context by inject()
    val subscribePushNotificationUseCase: SubscribePushNotificationUseCase by inject()

    /**
     * The empty default means "ask Firebase for the current token first", so callers without a
     * token can simply call registerToken().
     */
    fun registerToken(firebaseMessagingToken: String = "") {
        if (UserUtil.user == null) {
            return
        }
        if (firebaseMessagingToken.isEmpty()) {
            generateToken(onSuccess = {
                applyFirebaseTokenForLibrary(it)
            })
        } else {
            applyFirebaseTokenForLibrary(firebaseMessagingToken)
        }
    }

    fun subscribeTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("global")
            .addOnCompleteListener { task ->
                task.isSuccessful
            }
    }

    fun applyFirebaseTokenForLibrary(lastDeviceToken: String) {
        // This is set synchronously before the coroutine starts, so lastDeviceToken holds the new
        // value even while the registrations are still running.
        Companion.lastDeviceToken = lastDeviceToken

        // Each call creates a new MainScope that is never cancelled. The steps inside run one
        // after another on an IO thread, so an exception in one step skips all the steps after it.
        MainScope().launch(Dispatchers.IO) {
            subscribePushNotificationUseCase(lastDeviceToken)
            MyBBChatInstance.Session.registerFirebaseToken(lastDeviceToken)
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, lastDeviceToken)
            CleverTapAPI.getDefaultInstance(context)?.pushFcmRegistrationId(lastDeviceToken, true)
            subscribeTopics()
        }
    }

    companion object {
        /**
         * Null until applyFirebaseTokenForLibrary runs for the first time.
         */
        var lastDeviceToken: String? = null
            private set

        /**
         * Turns on Firebase auto-init before asking for the token. A failure with no message
         * reaches onFailed as an empty string.
         */
        fun generateToken(
            onSuccess: (String) -> Unit,
            onFailed: (String) -> Unit = {}
        ) {
            FirebaseMessaging.getInstance().apply {
                isAutoInitEnabled = true
            }.token.addOnFailureListener {
                onFailed(it.message ?: "")
            }.addOnSuccessListener {
                onSuccess(it)
            }
        }

        /**
         * Reports both outcomes through one callback, with failure passed as "". Callers must
         * treat an empty string as "no token".
         */
        fun generateToken(onComplete: (String) -> Unit) {
            generateToken(
                onSuccess = {
                    onComplete(it)
                },
                onFailed = {
                    onComplete("")
                }
            )
        }
    }
}
