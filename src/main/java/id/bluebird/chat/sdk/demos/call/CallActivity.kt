/*
 * Runs a minimal call screen over a chat topic: it registers itself as the topic's listener, then
 * either places the call or waits for the user to answer or decline. The call's seq comes from the
 * invite reply and is stored through Cache.prepareNewCall. Accepting, hanging up and the incoming
 * info check all read it back through Cache.getCallInProgress. Every way out goes through end,
 * which logs the end, clears the cached call and finishes the screen.
 */
package id.bluebird.chat.sdk.demos.call

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.tinode.tinodesdk.Topic
import id.bluebird.chat.BBChat
import id.bluebird.chat.R
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.app.BirdtalkApp

/**
 * The call screen (a plain stand-in: the voice itself is a device's job and is not carried). An
 * outgoing call sends the invite on the call topic; an incoming one (from a push) can be answered
 * or declined; hanging up sends the topic's hang-up for the call's seq.
 */
class CallActivity : AppCompatActivity(), Topic.Listener<Any, Any, Any, Any> {

    private var topic: Topic<*, *, *, *>? = null
    private lateinit var topicName: String
    private lateinit var state: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // A theme of 0 means none was set. setTheme has to run before super.onCreate to take
        // effect.
        if (BBChat.theme != 0) setTheme(BBChat.theme)
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty topic name. If no topic is found for it, topic stays null
        // and startCall returns without sending.
        topicName = intent.getStringExtra("id.bluebird.chat.TOPIC_CALL").orEmpty()
        val incoming = intent.getBooleanExtra("id.bluebird.chat.CALL_INCOMING", false)
        state = TextView(this).apply {
            text = getString(if (incoming) R.string.bt_panggilan_masuk else R.string.bt_memanggil)
        }
        val hangUp = Button(this).apply {
            text = getString(if (incoming) R.string.bt_tolak else R.string.bt_tutup)
            setOnClickListener { hangUp() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The stored interlocutor name is shown when present; otherwise the topic name is
            // shown.
            addView(TextView(context).apply { text = BirdtalkApp.pref.getString("pref_interlocutorName", null) ?: topicName })
            addView(state)
            if (incoming) addView(Button(context).apply {
                text = getString(R.string.bt_terima)
                setOnClickListener {
                    // Disabling the button after the first tap keeps the acceptance from being
                    // logged twice.
                    Cache.getCallInProgress()?.isConnected = true
                    state.text = getString(R.string.bt_menghubungkan)
                    BirdtalkApp.analyticsHelper.callAccepted(topicName)
                    isEnabled = false
                }
            })
            addView(hangUp)
        })
        topic = Cache.tinode.getTopic(topicName)
        // A star-projected topic cannot be assigned a listener, so the topic is cast to the
        // concrete type first.
        topic?.let { (it as Topic<Any, Any, Any, Any>).listener = this }
        if (!incoming) startCall()
    }

    private fun startCall() {
        val topic = topic ?: return
        // Both outcomes switch to the UI thread because the reply may arrive on another thread. A
        // reply without params.seq records seq 0.
        topic.videoCallInvite(true).thenApply({ reply ->
            Cache.prepareNewCall(topicName, reply.ctrl?.optJSONObject("params")?.optInt("seq") ?: 0)
            runOnUiThread { state.text = getString(R.string.bt_berdering) }
        }, { runOnUiThread { state.text = getString(R.string.unable_to_place_call) } })
    }

    /** The other side hung up (an info note on the call's seq). */
    override fun onInfo(what: String, seq: Int, from: String?) {
        // Only a "call" note whose seq matches the call in progress on this topic ends the screen.
        // Notes for other calls are ignored.
        if (what == "call" && Cache.getCallInProgress()?.equals(topicName, seq) == true) runOnUiThread { end() }
    }

    private fun hangUp() {
        val seq = Cache.getCallInProgress()?.seq ?: 0
        // Seq 0 means no invite reply was recorded, so no hang-up is sent, but the screen still
        // ends.
        if (seq > 0) topic?.videoCallHangUp(seq)
        end()
    }

    private fun end() {
        BirdtalkApp.analyticsHelper.callEnded(topicName)
        Cache.endCallInProgress()
        finish()
    }

    override fun onDestroy() {
        // The listener is cleared only if this screen still owns it, so a listener set by a newer
        // screen is left in place.
        topic?.let { if (it.listener === this) (it as Topic<Any, Any, Any, Any>).listener = null }
        super.onDestroy()
    }
}
