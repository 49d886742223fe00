/*
 * Hosts one chat room screen: it reads the room passed in its intent, adds a ChatRoomFragment for
 * the messages, fills the title bar, and reacts to config events and GPS fixes. Back navigation
 * stays blocked from onCreate until enableExit finds the fragment, sets the text field state and
 * unlocks the exits. Each onResume subscribes to the other members' online presence. For the
 * "driver" role it also requests GPS updates. It computes speed from consecutive fixes and turns
 * the auto reply on or off around the configured threshold. onPause stops the updates, and
 * onDestroy undoes the presence subscriptions and the EventBus registration.
 */
package com.peldavik.qiscuschat.ui.chat

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.peldavik.qiscuschat.util.PeldavikChatLocal
import com.peldavik.qiscuschat.util.PeldavikSdkHolder
import com.peldavik.sdk.chat.core.data.model.QChatRoom
import events.ConfigEvent
import kotlinx.android.synthetic.main.activity_chat_room.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qiscuschat.AppRole
import qiscuschat.AutoReplyConfig
import qiscuschat.R
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class ChatRoomActivity : AppCompatActivity(), ChatRoomFragment.CommentSelectedListener,
    ChatRoomFragment.OnUserTypingListener, ActionMode.Callback, LocationListener{
    companion object Launcher {
        /**
         * Puts the room under "chatroom_key2", the key onCreate reads back. It starts the activity
         * itself before returning the intent.
         */
        fun createIntent(
            context: Context,
            peldavikChatRoom: QChatRoom
        ): Intent {
            val intent = android.content.Intent(context, com.peldavik.qiscuschat.ui.chat.ChatRoomActivity::class.java)
            intent.putExtra("chatroom_key2", peldavikChatRoom)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            return intent
        }
    }

    /**
     * Previous GPS fix; the first fix only seeds it, so speed needs at least two fixes.
     */
    private var lastLocation: Location? = null
    /**
     * Set while speed is above the threshold, so the auto reply is switched off only once speed
     * drops again.
     */
    private var autoReplySent = false

    lateinit var peldavikChatRoom: QChatRoom
    /**
     * Together with exitReady, this gates onBackPressed. Back is allowed only when exiting is
     * false and exitReady is true.
     */
    private var exiting = false
    private var exitReady = false
    /**
     * Ids subscribed for presence in onResume, kept so onDestroy can unsubscribe them; the set
     * ignores repeats across resumes.
     */
    private val subscribedMembers = HashSet<String>()

    /**
     * Only reply changes the screen, by hiding the sender row. Every action then clears the
     * selection and closes the action mode.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        item?.let {
            when (it.itemId) {
                // Each action requires the fragment's comment adapter to be initialized
                R.id.action_copy -> getChatRoomFragment()?.commentsAdapter
                R.id.action_delete -> getChatRoomFragment()?.commentsAdapter
                R.id.action_reply -> getChatRoomFragment()?.let { fragment ->
                    fragment.commentsAdapter
                    fragment.requireView().findViewById<LinearLayout>(R.id.rootViewSender).visibility =
                        View.GONE
                }
            }
        }
        getChatRoomFragment()?.clearSelectedComment()
        mode?.finish()
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.menu_action_mode, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        getChatRoomFragment()?.clearSelectedComment()
    }

    /**
     * Setting exiting before calling super makes a second press during closing a no-op. Before
     * enableExit runs, every press is ignored.
     */
    override fun onBackPressed() {
        if (!exiting && exitReady) {
            exiting = true
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)
        // Finishes only when a core exists and reports no user; with no core at all, setup
        // continues.
        if (PeldavikSdkHolder.getCore()?.hasSetupUser() == false) {
            finish()
            return
        }

        val parcelableExtra = intent.getParcelableExtra<QChatRoom>("chatroom_key2")
        if (parcelableExtra == null) {
            finish()
            return
        }
        peldavikChatRoom = parcelableExtra

        // Locks back navigation until enableExit releases it once the fragment is found.
        exiting = true
        val currentUserId = PeldavikSdkHolder.getCore()?.peldavikAccount?.id
        var member = ""
        // The call target is set only when exactly one participant remains after dropping those
        // whose id contains the current user's id; otherwise the dial uri carries an empty number.
        // A null current user id throws here if the room has participants.
        if (peldavikChatRoom.participants.size != 0) {
            val filteredList = peldavikChatRoom.participants.filterNot {
                it.id.contains(currentUserId!!)
            }
            if (filteredList.size == 1) {
                member = filteredList.first().id
            }
        }
        // Re-enabled by enableExit.
        btn_back.isEnabled = false
        btn_back.setOnClickListener {
            onBackPressed()
        }
        btnCall.visibility = View.GONE
        btnCall.setOnClickListener {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$member")
            it.context.startActivity(intent)
        }


        // The fragment reads the room from "chatroom_key", a different key from the activity's own
        // extra.
        val fragment: ChatRoomFragment = ChatRoomFragment()
        val bundle = Bundle()
        bundle.putParcelable("chatroom_key", peldavikChatRoom)
        fragment.arguments = bundle

        // commit runs asynchronously, so findFragmentByTag may still return null right after this;
        // enableExit retries for that reason.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragmentContainer,
                fragment,
                ChatRoomFragment::class.java.name
            ).commit()

        // The guard avoids registering twice if the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        AutoReplyConfig.instance.load()

        var chatName = "(no name)"
        val currentUser = PeldavikSdkHolder.getCore()?.peldavikAccount?.id
        // Example: participants [me, A] gives A's name; [me, A, B] or an empty list gives the room
        // name.
        if (peldavikChatRoom.participants.size != 0) {
            val filtered = peldavikChatRoom.participants.filterNot {
                it.id.contains(currentUser!!)
            }
            if (filtered.size == 1) {
                chatName = filtered.first().name
            } else {
                chatName = peldavikChatRoom.name
            }
        } else {
            chatName = peldavikChatRoom.name
        }

        // Subtitle styling swaps emphasis: the title becomes a smaller normal face (0) and the
        // subtitle a larger bold face (1).
        if (AppRole.current() != "driver") {
            if (peldavikChatRoom.extras.has("subtitle")) {
                info.visibility = View.VISIBLE
                tvSubtitle.text = peldavikChatRoom.extras.getString("subtitle")
                tvTitle.textSize = 11f
                tvSubtitle.textSize = 14f
                tvTitle.setTypeface(null, 0)
                tvSubtitle.setTypeface(null, 1)
            } else {
                tvSubtitle.text = ""
                info.visibility = View.GONE
            }
        } else {
            info.visibility = View.GONE
        }
        tvTitle.text = chatName

    }

    /**
     * For the driver role this clears chat_is_active, so later config events stop touching the
     * input field.
     */
    override fun onDestroy() {
        super.onDestroy()
        AutoReplyConfig.instance.load()
        run {
            if (AppRole.current() == "driver") {
                PeldavikChatLocal.getInstance().pref.edit()
                    .putBoolean("chat_is_active", false)
                    .apply()
            }
        }
        subscribedMembers.forEach {
            PeldavikSdkHolder.getCore()?.pusherApi?.unsubscribeUserOnlinePresence(it)
        }
        EventBus.getDefault().unregister(this)
        clearFindViewByIdCache()
    }

    /**
     * As a sticky subscriber it also receives the last posted ConfigEvent when registering in
     * onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventConfig(event: ConfigEvent) {
        AutoReplyConfig.instance.load()
        if (AppRole.current() == "driver") {
            val active =
                PeldavikChatLocal.getInstance().pref.getBoolean("chat_is_active", false)
            // Nothing happens unless the chat_is_active flag is true.
            if (!active) {
                return
            }
            // The 2000 ms delay applies disableText later, where true locks the field.
            Handler().postDelayed({
                setTextInputEnabled(event.disableText)
            }, 2000)
        }
    }

    override fun onLocationChanged(location: Location) {
        if (lastLocation == null) {
            lastLocation = location
        } else {
            // Fix times are in milliseconds, so dividing by 3,600,000 gives hours.
            val tm = (location.time - (lastLocation?.time ?: 0)).toFloat() / (1000 * 60 * 60)
            val lat2 = lastLocation?.latitude ?: 0.0
            val lon2 = lastLocation?.longitude ?: 0.0
            // Haversine distance in metres, rounded to whole metres, then km divided by hours
            // gives km/h. Example: fixes 1000 m and 60 s apart give 1 km / 0.01667 h = 60 km/h.
            // With equal timestamps the speed is 0.
            val currentSpeed = kotlin.run {
                val R = 6371000 // Radius of the earth in m
                val dLat = Math.toRadians(location.latitude - lat2)
                val dLon = Math.toRadians(location.longitude - lon2)
                val a = sin(dLat / 2) * sin(dLat / 2) +
                        cos(Math.toRadians(lat2)) * cos(Math.toRadians(location.latitude)) *
                        sin(dLon / 2) * sin(dLon / 2)
                val c = 2 * asin(sqrt(a))
                val d = (R * c).roundToLong().toFloat()
                val s = d / 1000 // Distance in km
                if (tm > 0) {
                    s / tm
                } else {
                    0f
                }
            }
            // Above the threshold this runs on every fix, re-enabling the auto reply and rewriting
            // the message each time.
            if (currentSpeed > AutoReplyConfig.instance.load().threshold) {
                autoReplySent = true

                AutoReplyConfig.instance.refresh()
                AutoReplyConfig.setEnabled(true)
                AutoReplyConfig.instance.refresh()
                PeldavikChatLocal.getInstance().prefAutoReplyMessage.edit()
                    .putString("auto_reply_message", getString(R.string.peldavik_auto_reply))
                    .apply()
            } else if (autoReplySent) {
                autoReplySent = false
                AutoReplyConfig.instance.refresh()
                AutoReplyConfig.setEnabled(false)
            }
            // Each fix becomes the base for the next, so speed is measured between consecutive
            // fixes only.
            lastLocation = location
        }
    }

    override fun onPause() {
        super.onPause()
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        AutoReplyConfig.instance.load()
        run {
            if (AppRole.current() == "driver") {
                PeldavikChatLocal.getInstance().pref.edit()
                    .putBoolean("chat_is_active", false)
                    .apply()
            }
        }
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onResume() {
        super.onResume()
        // The current user is compared by exact id here, unlike the substring match in onCreate. A
        // null current user throws.
        peldavikChatRoom.participants.forEach {
            val participantId = it.id
            AutoReplyConfig.instance.refresh()
            if (participantId != AutoReplyConfig.currentUser()!!.id) {
                subscribedMembers.add(participantId)
                PeldavikSdkHolder.getCore()?.pusherApi?.subscribeUserOnlinePresence(participantId)
            }
        }

        // Starts the retry loop that unlocks back navigation after 1500 ms.
        Handler().postDelayed({
            enableExit()
        }, 1500)


        AutoReplyConfig.instance.load()
        run {
            if (AppRole.current() == "driver") {
                var hasPermission = true

                // If either permission is missing, both are requested and no updates start on this
                // resume.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) !== PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) !== PackageManager.PERMISSION_GRANTED
                ) {
                    hasPermission = false
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        123
                    )
                }
                if (hasPermission) {
                    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Updates are timed by the configured interval with no minimum distance, so
                    // every fix reaches onLocationChanged.
                    locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        AutoReplyConfig.instance.load().interval, 0f, this)
                }

            }
        }

    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onUserTyping(user: String?, typing: Boolean) {

    }

    /**
     * The tag is the class name, matching the tag used when adding the fragment in onCreate;
     * returns null until that commit has run.
     */
    private fun getChatRoomFragment(): ChatRoomFragment? {
        return supportFragmentManager.findFragmentByTag(ChatRoomFragment::class.java.name) as ChatRoomFragment?
    }

    /**
     * Passing true disables the field, clears it and sets the temporary hint. False re-enables it
     * with the normal hint. Both branches clear the typed text. It does nothing while the fragment
     * is absent.
     */
    fun setTextInputEnabled(enable: Boolean) {
        val fragment = getChatRoomFragment()
        if (fragment != null) {
            if (enable) {
                val et = fragment.requireView().findViewById<EditText>(R.id.etMessage)
                et.isEnabled = false
                et.setText("")
                et.hint = "Texting disable temporary"
            } else {
                val et = fragment.requireView().findViewById<EditText>(R.id.etMessage)
                et.isEnabled = true
                et.setHint(R.string.peldavik_hint_message);
                et.setText("")


            }
        }
    }

    /**
     * Retries every 1000 ms until the fragment exists. It then sets the field from the
     * disable_text_field preference (true locks it), enables the back button and allows back
     * presses.
     */
    private fun enableExit() {
        val handler = Handler()
        val fragment = getChatRoomFragment()
        if (fragment != null) {
            val disDriv = PeldavikChatLocal.getInstance().pref.getBoolean("disable_text_field", false)
            if (disDriv) {
                setTextInputEnabled(true)
            } else {
                setTextInputEnabled(false)
            }
            btn_back.isEnabled = true
            exiting = false
            exitReady = true
        } else {
            handler.postDelayed({
                enableExit()
            }, 1000)
        }
    }
}
