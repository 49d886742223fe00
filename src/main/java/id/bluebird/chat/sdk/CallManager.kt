package id.bluebird.chat.sdk

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import id.bluebird.chat.sdk.app.BReceiverHangUp
import id.bluebird.chat.sdk.app.BirdtalkApp
import id.bluebird.chat.sdk.demos.call.CallActivity

/**
 * Incoming and outgoing calls. Audio itself is a device's job and not carried here: a call is its
 * topic's invite and hang-up messages, shown by [CallActivity].
 */
object CallManager {
    @Volatile
    var isAccountRegistered = false
        private set

    private val hangUpReceiver = BReceiverHangUp()

    /** After login: this user may now take calls, and hears their hang-ups (a local broadcast from a push). */
    fun registerCallingAccount() {
        isAccountRegistered = true
        LocalBroadcastManager.getInstance(BirdtalkApp.appContext).run {
            unregisterReceiver(hangUpReceiver)
            registerReceiver(hangUpReceiver, IntentFilter("bluebird.intent.action.call.CLOSE"))
        }
    }

    fun unregisterCallingAccount() {
        isAccountRegistered = false
        LocalBroadcastManager.getInstance(BirdtalkApp.appContext).unregisterReceiver(hangUpReceiver)
        Cache.endCallInProgress()
    }

    /** A push said that [callerTopic] started a call with message [seq]: ring, unless busy. */
    fun acceptIncomingCall(context: Context, callerTopic: String?, seq: Int, audioOnly: Boolean) {
        if (!isAccountRegistered || Cache.getCallInProgress() != null) return
        Cache.prepareNewCall(callerTopic, seq)
        callerTopic?.let { BirdtalkApp.analyticsHelper.callIncoming(it, context) }
        context.startActivity(
            Intent(context, CallActivity::class.java)
                .putExtra("id.bluebird.chat.TOPIC_CALL", callerTopic)
                .putExtra("id.bluebird.chat.SEQ", seq)
                .putExtra("id.bluebird.chat.CALL_INCOMING", true)
                .putExtra("id.bluebird.chat.AUDIO_ONLY", audioOnly)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
