/*
 * Checks how pushes and broadcasts reach the calling part of the chat SDK. Each call test
 * registers the calling account and prepares a call from usrDriver with seq 5. It then feeds a
 * "declined" webrtc push through BBFirebaseMessagingUtil.onMessageReceived and idles the main
 * looper so posted work runs. tearDown unregisters the account and invalidates Cache, so the next
 * test starts with no call in progress.
 */
package id.bluebird.chat.sdk

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import id.bluebird.chat.sdk.app.BReceiverRefreshToken
import id.bluebird.chat.sdk.app.BtalkApp
import id.bluebird.chat.sdk.services.BBFirebaseMessagingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatCallReceiversTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        BtalkApp.appContext = app
    }

    @After
    fun tearDown() {
        CallManager.unregisterCallingAccount()
        Cache.invalidate()
    }

    @Test
    fun aHangUpPushForTheRingingCallClearsItsNotificationAndEndsTheCall() {
        CallManager.registerCallingAccount()
        Cache.prepareNewCall("usrDriver", 5)
        val notifications = app.getSystemService(NotificationManager::class.java)
        // Posts a notification under tag "incoming_call" and id 0, which the hang-up push is
        // expected to remove.
        notifications.notify("incoming_call", 0, NotificationCompat.Builder(app, "calls").setSmallIcon(android.R.drawable.sym_call_incoming).build())

        // "replace":":5" refers to seq 5 of the prepared call, while the push itself carries seq
        // 6; this pairing is what ends the call.
        BBFirebaseMessagingUtil.onMessageReceived(
            RemoteMessage.Builder("app")
                .addData("message", """{"what":"msg","topic":"usrDriver","webrtc":"declined","seq":"6","replace":":5"}""")
                .build()
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(Cache.getCallInProgress())
        assertTrue(shadowOf(notifications).activeNotifications.isEmpty())
    }

    @Test
    fun aHangUpPushWithoutTheCallsSeqLeavesTheCallRinging() {
        CallManager.registerCallingAccount()
        Cache.prepareNewCall("usrDriver", 5)

        // Without "replace", the push does not refer to seq 5, so the call is still in progress
        // afterwards.
        BBFirebaseMessagingUtil.onMessageReceived(
            RemoteMessage.Builder("app").addData("message", """{"what":"msg","topic":"usrDriver","webrtc":"declined","seq":"6"}""").build()
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(Cache.getCallInProgress())
    }

    @Test
    fun aRefreshedPushTokenGoesToTheChatClient() {
        // An explicit broadcast carries the new token in the "token" extra. Idling the looper
        // delivers it, and the client's deviceToken then holds that value.
        app.sendBroadcast(Intent(app, BReceiverRefreshToken::class.java).putExtra("token", "fcm-token-2"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fcm-token-2", Cache.tinode.deviceToken)
    }
}
