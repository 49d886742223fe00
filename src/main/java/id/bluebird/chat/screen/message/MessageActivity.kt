/*
 * The screen builds its whole layout in code in onCreate, then attaches to the Tinode topic named
 * by the TOPIC_CHAT extra and registers itself as that topic's listener. Messages the topic
 * already holds fill the adapter once; later ones arrive through onData and are appended on the UI
 * thread. Every send path, whether the send button, a quick message or a picked attachment, goes
 * through send, which publishes plain text on the topic. The lifecycle methods mark the topic
 * visible only while the screen is resumed and release the listener on destroy.
 */
package id.bluebird.chat.screen.message

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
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
 * The chat with the driver on one order topic: a title bar with the driver's name, the messages
 * (the rider's on the right, the driver's on the left), the quick messages, a text box with the
 * attachment control (its sheet picks an image or a file) and a send button, and a call button when
 * the order has VoIP.
 */
class MessageActivity : AppCompatActivity(), Topic.Listener<VxCard, Any, Any, Any> {

    /**
     * Empty when the TOPIC_CHAT extra is missing; attach then joins nothing and send does nothing.
     */
    private lateinit var topicName: String
    /**
     * Null until attach succeeds, and stays null when joining fails.
     */
    private var topic: ComTopic<VxCard>? = null
    /**
     * Holds the messages in arrival order, which the list shows from top to bottom.
     */
    private lateinit var adapter: ArrayAdapter<Topic.Message>
    private lateinit var input: EditText
    /**
     * Row of quick-message buttons, filled once the list arrives.
     */
    private lateinit var quickMessages: LinearLayout

    /** The system's picker of an attachment; the picked one is sent to the topic by its name. */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { send(displayName(it)) }
    }

    /**
     * The theme is set before super.onCreate so it applies to everything created afterwards; 0
     * keeps the activity's declared theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (BBChat.theme != 0) setTheme(BBChat.theme)
        super.onCreate(savedInstanceState)
        topicName = intent.getStringExtra("id.bluebird.chat.TOPIC_CHAT").orEmpty()
        // The title falls back from the extra to the saved interlocutor name, then to the generic
        // driver label.
        title = intent.getStringExtra("id.bluebird.chat.OTHER_NAME_CHAT")
            ?: BirdtalkApp.pref.getString("pref_interlocutorName", null)
            ?: getString(R.string.bt_driver)

        // Builds a new view for every row and ignores convertView, so nothing from a recycled row
        // carries over.
        adapter = object : ArrayAdapter<Topic.Message>(this, 0, mutableListOf()) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val message = getItem(position)!!
                // A message whose sender equals the logged-in Tinode id counts as the rider's own.
                val mine = message.from == Cache.tinode.myId
                val bubble = TextView(context).apply {
                    id = R.id.messageBubble
                    text = message.content
                    setPadding(32, 20, 32, 20)
                    setBackgroundResource(if (mine) R.drawable.bubble_r else R.drawable.bubble_l)
                    if (mine) backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.bt_colorMessageBubbleMine))
                }
                return FrameLayout(context).apply {
                    setPadding(24, 8, 24, 8)
                    // END gravity pushes the rider's bubble to the right, START keeps the driver's
                    // on the left.
                    addView(bubble, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, if (mine) Gravity.END else Gravity.START))
                }
            }
        }
        input = EditText(this).apply {
            hint = getString(R.string.new_message_hint)
            // Prefills a draft from the MESSAGE extra; a missing extra leaves the box empty.
            setText(intent.getStringExtra("id.bluebird.chat.MESSAGE"))
        }
        quickMessages = LinearLayout(this)
        val send = Button(this).apply {
            text = getString(R.string.action_send_now)
            setOnClickListener { send(input.text.toString()) }
        }
        val call = Button(this).apply {
            text = getString(R.string.birdtalk_audio_call)
            // The button stays disabled unless ENABLE_VOIP is true.
            isEnabled = intent.getBooleanExtra("id.bluebird.chat.ENABLE_VOIP", false)
            setOnClickListener {
                // Errors passed to the empty callback are dropped.
                BBChat.toCallScreen(this@MessageActivity, intent.getStringExtra("id.bluebird.chat.TOPIC_CALL").orEmpty()) {}
            }
        }
        val attach = ImageButton(this).apply {
            setImageResource(R.drawable.ic_attach_ol)
            contentDescription = getString(R.string.attachment)
            setOnClickListener { showAttachmentSheet() }
        }
        val toolbar = Toolbar(this).apply { id = R.id.messages_toolbar }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(call, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            // Height 0 with weight 1 lets the list take all the height the other rows leave.
            addView(ListView(context).also { it.adapter = adapter; it.divider = null }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(HorizontalScrollView(context).apply { addView(quickMessages) })
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(attach)
                addView(input, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
                addView(send)
            }, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })
        // The title bar shows the activity's title: the driver's name.
        setSupportActionBar(toolbar)

        // Runs after the adapter exists, because attach adds the held messages to it.
        attach()
        // Posted to the UI thread because showQuickMessages changes views.
        getQuickMessageData(onSuccess = { names -> runOnUiThread { showQuickMessages(names) } })
    }

    /** Joins the topic (made and subscribed when the SDK does not hold it yet) and shows what it has. */
    private fun attach() {
        if (topicName.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val held = Cache.tinode.getTopic(topicName) as ComTopic<VxCard>?
        topic = held ?: runCatching {
            (Cache.tinode.newTopic(topicName, null) as ComTopic<VxCard>).also {
                // Asks for the description, the subscriptions, up to 24 later messages and the
                // deletions; a throw while creating or subscribing leaves topic null.
                it.subscribe(null, it.metaGetBuilder.withDesc().withSub().withLaterData(24).withDel().build())
            }
        }.getOrNull()
        // Registering here is what makes onData receive new messages.
        topic?.listener = this
        // Messages the topic already holds are shown once; later ones come only through onData.
        topic?.messages?.forEach { adapter.add(it) }
        BirdtalkApp.analyticsHelper.run { if (topic != null) openChatSuccess(topicName) else openChatFailed(topicName) }
    }

    /** The attachment sheet: an image or a file, each picked in the system's picker. */
    private fun showAttachmentSheet() {
        val sheet = BottomSheetDialog(this)
        fun option(id: Int, label: Int, type: String) = TextView(this).apply {
            this.id = id
            text = getString(label)
            setPadding(48, 40, 48, 40)
            // The sheet closes before the picker opens, so returning from the picker shows the
            // chat, not the sheet.
            setOnClickListener {
                sheet.dismiss()
                pickAttachment.launch(type)
            }
        }
        sheet.setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(option(R.id.attachImage, R.string.send_image_button_hint, "image/*"), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(option(R.id.attachFile, R.string.send_file_button_hint, "*/*"), LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })
        sheet.show()
    }

    /** The picked attachment's file name, as the picker's provider tells it. */
    private fun displayName(uri: Uri): String =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: getString(R.string.default_attachment_name)

    /**
     * Replaces earlier buttons, so a repeated load does not duplicate them; empty names get no
     * button.
     */
    private fun showQuickMessages(names: List<String>) {
        quickMessages.removeAllViews()
        names.filter { it.isNotEmpty() }.forEach { name ->
            quickMessages.addView(Button(this).apply {
                text = name
                // A quick message is sent at once, without passing through the input box.
                setOnClickListener { send(name) }
            })
        }
    }

    private fun send(text: String) {
        // Nothing is sent without a joined topic or with blank text.
        val topic = topic ?: return
        if (text.isBlank()) return
        topic.publish(text)
        // The box is cleared only when it held the sent text, so a quick message or an attachment
        // leaves a draft in place.
        if (text == input.text.toString()) input.text.clear()
        BirdtalkApp.analyticsHelper.sendChat(Cache.tinode.myId.orEmpty(), topicName, text)
    }

    /**
     * The append is posted to the UI thread because the adapter may change only there; analytics
     * runs on the calling thread.
     */
    override fun onData(data: Topic.Message) {
        runOnUiThread { adapter.add(data) }
        BirdtalkApp.analyticsHelper.receivedMessage(data.from.orEmpty(), topicName, data.seq.toString(), data.content)
    }

    override fun onResume() {
        super.onResume()
        // Marks this topic as both the selected chat and the visible one while the screen is in
        // front.
        Cache.setSelectedTopicName(topicName)
        UiUtils.setVisibleTopic(topicName)
    }

    override fun onPause() {
        // Only the visible mark is cleared on pause; the selected topic stays until the screen
        // finishes.
        UiUtils.setVisibleTopic(null)
        super.onPause()
    }

    override fun onDestroy() {
        // The listener is released only when it is still this screen, so another screen attached
        // to the same topic keeps its own.
        if (topic?.listener === this) topic?.listener = null
        // Only when finishing, not on a configuration change, is the selected topic forgotten and
        // leaving the chat logged.
        if (isFinishing) {
            Cache.setSelectedTopicName(null)
            BirdtalkApp.analyticsHelper.backChat(topicName)
        }
        super.onDestroy()
    }
}
