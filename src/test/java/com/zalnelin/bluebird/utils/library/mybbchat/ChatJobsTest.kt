/*
 * Runs the app's chat integrations under Robolectric through AppHost: the customer-service chat
 * started as the signed-in user, and Firebase messages routed through PushNotificationListener.
 * Each test calls AppHost.start first. The push tests register a calling account so that call
 * signals in a "message" payload reach the call cache, and call AppHost.idle to drain queued work
 * before each assertion. Call signals and multichannel chat pushes are expected to post nothing of
 * the app's own, while a plain localized push is expected to appear as a notification.
 */
package com.zalnelin.bluebird.utils.library.mybbchat

import android.Manifest
import android.app.NotificationManager
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.peldavik.qiscusmultichannel.MultichannelWidget
import com.zalnelin.bluebird.App
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterFragmentArgs
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.utils.PushNotificationListener
import com.zalnelin.bluebird.utils.UserUtil
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.CallManager
import id.bluebird.chat.sdk.demos.call.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat SDKs as the app runs them: the customer-service chat, pushes. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    /**
     * A getter, so each use fetches the application at that moment instead of holding one from
     * when the test object was built.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun chatWithCustomerServiceStartsAsTheSignedInUser() {
        AppHost.start()
        AppHost.signIn()
        val activity = AppHost.launch().get()
        // Opens the contact-center page directly by destination id with default parameters; the
        // cast throws if AppHost.open returns another fragment.
        val page = AppHost.open(activity, R.id.contactCenterFragment, ContactCenterFragmentArgs(ContactCenterParam()).toBundle()) as ContactCenterFragment
        // Waits for the signed-in user to load; its email is the user id the chat widget must end
        // up with.
        val user = AppHost.await { UserUtil.getUser() }
        // The device's position (Play services' fused location does not run under Robolectric) finds the city's contact center.
        page.binding.viewModel!!.myLocationLiveData.value = Location("gps").apply { latitude = -6.1754; longitude = 106.8272 }
        // Waits until the button has a click listener, because a click before then would do
        // nothing.
        AppHost.await { page.binding.btnBebi.takeIf { it.hasOnClickListeners() } }.performClick()
        assertEquals(user.email, MultichannelWidget.instance.core.userId)
    }

    @Test
    fun aChatPushGoesToTheChatAndTheAppsOwnPushIsShown() {
        AppHost.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val listener = Robolectric.setupService(PushNotificationListener::class.java)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // The driver hung up the ringing call: the chat ends it, and the app shows nothing of its own.
        CallManager.registerCallingAccount()
        // Puts a call from usrDriver with seq 5 in progress; the push below carries replace ":5",
        // so its declined status refers to that call.
        Cache.prepareNewCall("usrDriver", 5)
        listener.onMessageReceived(RemoteMessage.Builder("app")
            .addData("message", """{"what":"msg","topic":"usrDriver","webrtc":"declined","seq":"6","replace":":5"}""").build())
        AppHost.idle()
        assertNull(Cache.getCallInProgress())
        // A customer-service chat push is the multichannel chat's: the app shows nothing of its own either.
        listener.onMessageReceived(RemoteMessage.Builder("app").addData("qiscus_sdk", "true")
            .addData("localized_title", """{"en":"Bebi","id":"Bebi"}""")
            .addData("localized_message", """{"en":"How can we help?","id":"Ada yang bisa dibantu?"}""").build())
        AppHost.idle()
        // Checked after both pushes, so neither the declined call nor the multichannel push may
        // have posted a notification.
        assertTrue(notifications.allNotifications.isEmpty())

        listener.onMessageReceived(RemoteMessage.Builder("app")
            .addData("localized_title", """{"en":"Promo","id":"Promo"}""")
            .addData("localized_message", """{"en":"20% off your next ride","id":"Diskon 20% untuk perjalanan berikutnya"}""").build())
        AppHost.idle()
        // This push has neither a chat marker nor a call payload; both its English and Indonesian
        // texts contain 20%, so the check holds whichever locale is used.
        assertTrue(notifications.allNotifications.any { "20%" in it.extras.getCharSequence("android.text").toString() })
    }

    @Test
    fun aCallRingingHereThatIsAnsweredOnAnotherDeviceStopsRingingHere() {
        AppHost.start()
        val listener = Robolectric.setupService(PushNotificationListener::class.java)
        CallManager.registerCallingAccount()
        // The driver calls: the call rings on this phone.
        listener.onMessageReceived(RemoteMessage.Builder("app")
            .addData("message", """{"what":"msg","topic":"usrDriver","xfrom":"usrDriver","webrtc":"started","seq":"5"}""").build())
        AppHost.idle()
        // A started signal from another chat user opens the call screen, which shows up in
        // Robolectric's queue of started activities.
        assertEquals(CallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The rider answers it on another phone: it no longer rings here.
        listener.onMessageReceived(RemoteMessage.Builder("app")
            .addData("message", """{"what":"msg","topic":"usrDriver","webrtc":"accepted","seq":"6","replace":":5"}""").build())
        AppHost.idle()
        // The accepted signal replaces seq 5, the call that was ringing, so no call is left in
        // progress on this device.
        assertNull(Cache.getCallInProgress())
    }
}
