package id.bluebird.chat.screen.message

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import co.tinode.tinodesdk.ComTopic
import co.tinode.tinodesdk.Topic
import id.bluebird.chat.BBChat
import id.bluebird.chat.R
import id.bluebird.chat.methods.getQuickMessageData
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.UiUtils
import id.bluebird.chat.sdk.app.BirdtalkApp
import id.bluebird.chat.sdk.media.VxCard

/**
 * The chat with the driver on one order topic: the messages received, the quick messages, a text
 * box and a send button, and a call button when the order has VoIP.
 */
class MessageActivity : AppCompatActivity(), Topic.Listener<VxCard, Any, Any, Any> {

    private lateinit var topicName: String
    private var topic: ComTopic<VxCard>? = null
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var input: EditText
    private lateinit var quickMessages: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        if (BBChat.theme != 0) setTheme(BBChat.theme)
        super.onCreate(savedInstanceState)
        topicName = intent.getStringExtra("id.bluebird.chat.TOPIC_CHAT").orEmpty()
        title = intent.getStringExtra("id.bluebird.chat.OTHER_NAME_CHAT")
            ?: BirdtalkApp.pref.getString("pref_interlocutorName", null)
            ?: getString(R.string.bt_driver)

        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        input = EditText(this).apply {
            hint = getString(R.string.new_message_hint)
            setText(intent.getStringExtra("id.bluebird.chat.MESSAGE"))
        }
        quickMessages = LinearLayout(this)
        val send = Button(this).apply {
            text = getString(R.string.action_send_now)
            setOnClickListener { send(input.text.toString()) }
        }
        val call = Button(this).apply {
            text = getString(R.string.birdtalk_audio_call)
            isEnabled = intent.getBooleanExtra("id.bluebird.chat.ENABLE_VOIP", false)
            setOnClickListener {
                BBChat.toCallScreen(this@MessageActivity, intent.getStringExtra("id.bluebird.chat.TOPIC_CALL").orEmpty()) {}
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(call, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(ListView(context).also { it.adapter = adapter }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(HorizontalScrollView(context).apply { addView(quickMessages) })
            addView(LinearLayout(context).apply {
                addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                addView(send)
            }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })

        attach()
        getQuickMessageData(onSuccess = { names -> runOnUiThread { showQuickMessages(names) } })
    }

    /** Joins the topic (made and subscribed when the SDK does not hold it yet) and shows what it has. */
    private fun attach() {
        if (topicName.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val held = Cache.tinode.getTopic(topicName) as ComTopic<VxCard>?
        topic = held ?: runCatching {
            (Cache.tinode.newTopic(topicName, null) as ComTopic<VxCard>).also {
                it.subscribe(null, it.metaGetBuilder.withDesc().withSub().withLaterData(24).withDel().build())
            }
        }.getOrNull()
        topic?.listener = this
        topic?.messages?.forEach { adapter.add(it.content) }
        BirdtalkApp.analyticsHelper.run { if (topic != null) openChatSuccess(topicName) else openChatFailed(topicName) }
    }

    private fun showQuickMessages(names: List<String>) {
        quickMessages.removeAllViews()
        names.filter { it.isNotEmpty() }.forEach { name ->
            quickMessages.addView(Button(this).apply {
                text = name
                setOnClickListener { send(name) }
            })
        }
    }

    private fun send(text: String) {
        val topic = topic ?: return
        if (text.isBlank()) return
        topic.publish(text)
        input.text.clear()
        BirdtalkApp.analyticsHelper.sendChat(Cache.tinode.myId.orEmpty(), topicName, text)
    }

    override fun onData(data: Topic.Message) {
        runOnUiThread { adapter.add(data.content) }
        BirdtalkApp.analyticsHelper.receivedMessage(data.from.orEmpty(), topicName, data.seq.toString(), data.content)
    }

    override fun onResume() {
        super.onResume()
        Cache.setSelectedTopicName(topicName)
        UiUtils.setVisibleTopic(topicName)
    }

    override fun onPause() {
        UiUtils.setVisibleTopic(null)
        super.onPause()
    }

    override fun onDestroy() {
        if (topic?.listener === this) topic?.listener = null
        if (isFinishing) {
            Cache.setSelectedTopicName(null)
            BirdtalkApp.analyticsHelper.backChat(topicName)
        }
        super.onDestroy()
    }
}
