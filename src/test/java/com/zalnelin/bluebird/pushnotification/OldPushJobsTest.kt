/*
 * Checks that a trip-ended data message, handed to the push service the way the messaging library
 * would hand it over, posts exactly one notification. The notification's tap intent must open the
 * rating screen for that order. The message's data arrives as strings, and the order id is
 * expected to come out as a long extra.
 */
package com.zalnelin.bluebird.pushnotification

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.zalnelin.bluebird.booking.rating.RatingActivity
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.start.OldAppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older version's push messages: each becomes a notification that opens its screen. */
@RunWith(RobolectricTestRunner::class)
class OldPushJobsTest {

    @Test
    fun tripEndedPushOpensTheRatingOfItsOrder() {
        val app = OldAppHost.start()
        // Robolectric creates the service and runs its onCreate, so onMessageReceived is called on
        // a service in its started state.
        val service = Robolectric.setupService(PushNotificationListener::class.java)

        // as FCM hands the gateway's data message to the manifest's service
        service.onMessageReceived(RemoteMessage.Builder("bluebird@fcm.googleapis.com").setData(mapOf("type" to "trip_ended",
            "order_id" to "100123", "is_rated" to "false", "localized_message" to """{"en":"How was your trip?","id":"Bagaimana perjalanan Anda?"}""")).build())
        // Work that the handler posts to the main looper must run here, or no notification has
        // been posted yet when the next line reads them.
        AppHost.idle()

        // single() fails when the message posts no notification or more than one.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // savedIntent is the Intent wrapped by the notification's PendingIntent, which is what a
        // tap would start.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RatingActivity::class.java.name, opens.component?.className)
        // The data carried "100123" as a string; the extra must hold it as the long 100123, and
        // the default 0 makes a missing or wrongly typed extra fail.
        assertEquals(100123L, opens.getLongExtra("order_id", 0))
    }
}
