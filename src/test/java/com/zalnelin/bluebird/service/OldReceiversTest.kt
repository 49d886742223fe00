/*
 * Drives the network-state and SMS-retriever receivers through real broadcasts, or through direct
 * onReceive calls, and records each listener call as a string in call order. The connectivity test
 * changes the shadow ConnectivityManager between broadcasts. The SMS tests build retriever intents
 * with a status and an optional message. Every broadcast is delivered only when the main looper is
 * idled.
 */
package com.zalnelin.bluebird.service

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The older screens' runtime receivers, registered the way BaseActivity and VerificationCodeActivity do. */
@RunWith(RobolectricTestRunner::class)
class OldReceiversTest {
    /**
     * The application context both registers the receivers and sends the broadcasts, so delivery
     * stays inside this sandbox.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Implements both listener interfaces so one recorder serves every test, and each call appends
     * a line to seen.
     */
    private class Events : NetworkStateListener, SmsListener {
        val seen = mutableListOf<String>()
        override fun onNetworkAvailable() { seen += "online" }
        override fun onNetworkUnavailable() { seen += "offline" }
        override fun onCodeReceived(code: String?) { seen += "code $code" }
        override fun onTimeout() { seen += "timeout" }
    }

    @Test
    fun connectivityChangesReachTheScreen() {
        val events = Events()
        val receiver = NetworkStateReceiverService()
        receiver.addListener(events)
        context.registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // Robolectric starts with a connected active network, so this first broadcast is expected
        // to report online.
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        // Registered receivers get broadcasts on the main looper, so nothing reaches the listener
        // until it runs.
        shadowOf(Looper.getMainLooper()).idle()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // With no active network info, the next broadcast must be reported as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        shadowOf(Looper.getMainLooper()).idle()

        // Until the first broadcast the receiver counts the device as offline.
        assertEquals(listOf("offline", "online", "offline"), events.seen)
    }

    /**
     * Builds the intent the retriever sends: its status as a Status parcelable and the message
     * text, which may be null.
     */
    private fun retrieved(status: Int, sms: String?) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms)

    @Test
    fun retrievedSmsGivesItsCode() {
        val events = Events()
        val receiver = SmsReceiverService()
        receiver.setListener(events)
        context.registerReceiver(receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))

        // The message holds a run of ten digits, but the listener is expected to get only its
        // first eight, "12345678".
        context.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS, "Bluebird code 1234567890 valid 5 min"))
        // A successful message with no digits still reaches onCodeReceived, with null as the code.
        context.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS, "no digits here"))
        // A TIMEOUT status goes to onTimeout instead of onCodeReceived.
        context.sendBroadcast(retrieved(CommonStatusCodes.TIMEOUT, null))
        // One idle delivers all three broadcasts, in the order they were sent.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("code 12345678", "code null", "timeout"), events.seen)
    }

    @Test
    fun malformedOrForeignBroadcastsAreIgnored() {
        val events = Events()
        val receiver = SmsReceiverService()
        receiver.setListener(events)

        // onReceive is called directly, without registration, so each case reaches the receiver
        // unfiltered. An intent with no status extra must do nothing.
        receiver.onReceive(context, Intent(SmsRetriever.SMS_RETRIEVED_ACTION))
        receiver.onReceive(context, Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra("other", 1))
        // Even with digits in the message, an ERROR status must not produce a code.
        receiver.onReceive(context, retrieved(CommonStatusCodes.ERROR, "1234"))
        // A status extra under any other action must be ignored as well.
        receiver.onReceive(context, Intent("other.action").putExtra(SmsRetriever.EXTRA_STATUS, Status(0)))

        assertEquals(emptyList<String>(), events.seen)
    }
}
