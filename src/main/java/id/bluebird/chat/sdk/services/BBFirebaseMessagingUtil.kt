/*
 * Routes incoming push payloads, from a Firebase message or from an intent that launched the app,
 * to chat, call or partner notification handling. The JSON string stored under "Message" or
 * "message" is flattened into a string map first. A map that is null or has a type key takes the
 * partner path, which shows a notification keyed by order id only when the type is DA12. Any other
 * map takes the chat path: it checks the what and topic keys, passes the payload to Tinode's
 * oobNotification, handles webrtc call actions, skips silent or visible-topic messages and shows a
 * group-chat notification. Each failure overwrites the shared errorMsg before reporting it through
 * onError.
 */
package id.bluebird.chat.sdk.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.tinode.tinodesdk.ComTopic
import co.tinode.tinodesdk.Tinode
import co.tinode.tinodesdk.Topic

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage

import id.bluebird.chat.R
import id.bluebird.chat.sdk.app.BirdtalkApp
import id.bluebird.chat.methods.ErrorBirdtalkData
import id.bluebird.chat.screen.message.MessageActivity
import id.bluebird.chat.screen.message.MessagePartnerActivity
import id.bluebird.chat.sdk.Cache
import id.bluebird.chat.sdk.CallManager
import id.bluebird.chat.sdk.UiUtils
import id.bluebird.chat.sdk.account.Utils
import id.bluebird.chat.sdk.app.BReceiverHangUp

import java.util.HashMap
import java.util.Objects

import org.json.JSONObject

import timber.log.Timber

object BBFirebaseMessagingUtil {
    /**
     * Keys read from the flattened payload map; WHAT marks a chat payload, and TYPE with the value
     * DA12 marks a partner payload.
     */
    private const val WHAT = "what"
    const val TOPIC = "topic"
    const val TYPE = "type"
    const val DA12 = "DA12"
    const val ORDER_ID = "order_id"
    private const val SILENT = "silent"
    private const val MESSAGE = "Message"
    private const val MESSAGE_LOWERCASE = "message"
    const val XFROM = "xfrom"
    const val XFROM_USER_ID = "xfrom_user_id"
    const val CONTENT = "content"
    const val FULLNAME = "fullname"
    private const val BODY = "body"
    private const val TITLE = "title"
    private const val WEBRTC = "webrtc"
    private const val NIP = "driver_id"
    private const val PARTNER_ORDER_ID = "partner_order_id"
    /**
     * Set by each failure path just before it builds a Throwable, so it only holds the latest
     * error; as a lateinit it throws if read before any failure has set it.
     */
    private lateinit var errorMsg: String

    /**
     * True when the embedded JSON has a what key or its type is exactly DA12; a missing or
     * unparsable JSON string gives false.
     */
    fun isBBChat(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            val dataRemoteMessage = convertRemoteMessageToData(remoteMessage) ?: return false
            return dataRemoteMessage[WHAT] != null
                || (dataRemoteMessage[TYPE] != null
                    && Objects.equals(dataRemoteMessage[TYPE], DA12))
        }
        return false
    }

    /**
     * Checks "Message" before "message", so if both are present the capitalised one wins; returns
     * null when neither is present or the JSON does not parse.
     */
    private fun convertRemoteMessageToData(remoteMessage: RemoteMessage): Map<String, String>? {
        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            if (remoteMessage.data[MESSAGE] != null) {
                val json = remoteMessage.data[MESSAGE]!!
                return getData(json)
            } else if (remoteMessage.data[MESSAGE_LOWERCASE] != null) {
                val json = remoteMessage.data[MESSAGE_LOWERCASE]!!
                return getData(json)
            }
        }
        return null
    }

    /**
     * Makes the same test as the RemoteMessage overload, but on the intent's extras.
     */
    fun isBBChat(intent: Intent): Boolean {
        val dataIntent = convertIntentExtraToData(intent) ?: return false
        return dataIntent[WHAT] != null
                || (dataIntent[TYPE] != null
                && Objects.equals(dataIntent[TYPE], DA12))
    }

    /**
     * Checks the keys in the reverse order from convertRemoteMessageToData: an intent with both
     * extras is read from "message".
     */
    fun convertIntentExtraToData(intent: Intent): Map<String, String>? {
        if (intent.hasExtra(MESSAGE_LOWERCASE)) {
            val json = intent.getStringExtra(MESSAGE_LOWERCASE)!!
            return getData(json)
        } else if (intent.hasExtra(MESSAGE)) {
            val json = intent.getStringExtra(MESSAGE)!!
            return getData(json)
        }
        return null
    }

    /**
     * Copies only top-level keys, and getString coerces non-string values to text, so {"seq":5}
     * becomes "seq" to "5" and a nested object becomes its JSON text. A parse error is logged and
     * gives null.
     */
    private fun getData(jsonString: String): Map<String, String>? {
        try {
            val json = JSONObject(jsonString)
            val data: MutableMap<String, String> = HashMap()
            val keys: Iterator<String> = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.getString(key)
                data[key] = value
            }
            return data
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    /**
     * JvmOverloads lets Java callers leave out the trailing withLocalBroadcast and onError
     * arguments.
     */
    @JvmOverloads
    fun onMessageReceived(
        remoteMessage: RemoteMessage,
        withLocalBroadcast: Boolean = false,
        onError: (ErrorBirdtalkData) -> Unit = {}
    ) {
        Timber.d("${remoteMessage.data}")
        val dataTinode = convertRemoteMessageToData(remoteMessage)
        // Any type key, whatever its value, sends the payload to the partner path, as does a
        // missing or bad JSON string; only JSON without a type key reaches handleNotifData.
        if (dataTinode == null || dataTinode.containsKey(TYPE)) {
            // Title and body come from the top-level FCM data, not from the embedded JSON.
            val title = remoteMessage.data[TITLE] ?: ""
            val body = remoteMessage.data[BODY] ?: ""
            onMessageReceivedPartner(title, body, dataTinode, onError)
        } else {
            handleNotifData(dataTinode, withLocalBroadcast, onError, false)
        }
    }

    /**
     * Shows a notification only when the trimmed type equals DA12. For example, " DA12 " is shown
     * here, yet isBBChat rejects it because it compares without trimming.
     */
    private fun onMessageReceivedPartner(
        title: String,
        body: String,
        data: Map<String, String>?,
        onError: (ErrorBirdtalkData) -> Unit = {}
    ){
        var isPartnerNotification = false
        if (data != null) {
            val type = data[TYPE]
            if (type != null && type.trim() == DA12){
                isPartnerNotification = true
                composeNotificationPartner(title, body, data, onError)
                val nip = data[NIP]
                val orderID = data[ORDER_ID]
                val partnerOrderID = data[PARTNER_ORDER_ID]
                BirdtalkApp.analyticsHelper.receivedPartnerNotification(nip, orderID, partnerOrderID)
            }
        }
        if (!isPartnerNotification){
            // Payloads that are not partner payloads are still counted, with a null topic.
            BirdtalkApp.analyticsHelper.receivedNotification(null)
        }

    }

    /**
     * Same routing as onMessageReceived, but handleNotifData runs with isFromIntent true, so no
     * chat notification is shown from an intent.
     */
    fun handleIntent(intent: Intent, onError: (ErrorBirdtalkData) -> Unit = {}) {
        btIntentLogging(intent)
        val data = convertIntentExtraToData(intent)
        if (data == null || data.containsKey(TYPE)) {
            // On this path the intent must carry title and body string extras; the non-null
            // assertions throw if either is missing.
            val title = intent.getStringExtra(TITLE)!!
            val body = intent.getStringExtra(BODY)!!
            onMessageReceivedPartner(title, body, data, onError)
        } else {
            handleNotifData(data, false, onError, true)
        }
    }

    /**
     * Logs every extra at debug level before parsing.
     */
    private fun btIntentLogging(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            for (key in bundle.keySet()) {
                Timber.d("Key: $key Value: ${bundle[key]}")
            }
        }
    }

    private fun handleNotifData(
        data: Map<String, String>,
        withLocalBroadcast: Boolean,
        onError: (ErrorBirdtalkData) -> Unit,
        isFromIntent: Boolean
    ) {
        val context = BirdtalkApp.appContext
        val tinode = Cache.getTinode()
        val what = data[WHAT]
        val topicName = data[TOPIC]
        if (what == null || topicName == null) {
            // Names the first missing key, checking what before topic: if both are missing the
            // text says what is NULL, and if only topic is missing it says topic is NULL.
            errorMsg = "Invalid payload: ${if (what != null) "topic" else WHAT} is NULL"
            val ex = Throwable(errorMsg)
            onError.invoke(ErrorBirdtalkData(errorMsg, ex))
            if (!isFromIntent) {
                // See if we can process content-null or topic-null messages (display notifications)
                composeNotification(context, tinode, data, withLocalBroadcast, onError)
            }
            return
        }
        BirdtalkApp.analyticsHelper.receivedNotification(topicName)
        val callAction = data[WEBRTC]
        val myUid: String? = Utils.getLoginToken(context)
        // Compares against the topic selected in Cache; the UI visibility check further down uses
        // UiUtils instead.
        val isSameTopic = topicName == Cache.getSelectedTopicName()
        // Runs before the call, silent and visibility checks, so every payload that has both what
        // and topic reaches Tinode even when nothing is shown.
        tinode.oobNotification(data, myUid, callAction == "started" || isSameTopic)
        // Any webrtc value sends the payload to call handling and ends here, so no message
        // notification is shown for it.
        if (callAction != null) {
            handleCallNotification(context, callAction, data)
            return
        }
        // Silent is used to silently exchange service messages
        val silent = java.lang.Boolean.parseBoolean(data[SILENT])
        if (silent) {
            return
        }
        // If the received message is in the currently open message view, no need to display
        // the incoming message notification.
        val visibleTopic = UiUtils.getVisibleTopic()
        // A message for the topic currently on screen is not shown, and neither is a message that
        // came from an intent.
        val sameTopic = visibleTopic != null && visibleTopic == topicName
        if (sameTopic || isFromIntent) {
            return
        }
        composeNotification(context, tinode, data, withLocalBroadcast, onError)
    }

    /**
     * Needs a positive seq; the replace value, parsed by UiUtils.parseSeqReference, names the
     * earlier call that hang-up actions target.
     */
    private fun handleCallNotification(
        context: Context,
        action: String,
        data: Map<String, String>
    ) {
        val seq = data["seq"]
        val topicName = data[TOPIC]
        val callerId = data[XFROM]
        // 'false' is default: video call
        val audioOnly = java.lang.Boolean.parseBoolean(data["aonly"])
        try {
            // A missing seq becomes 0 and is rejected below; a non-numeric seq such as "abc"
            // throws NumberFormatException, which is caught at the end.
            val seqInt = seq?.toInt() ?: 0
            if (seqInt <= 0) {
                Timber.w("Invalid seq value '$seq'")
                return
            }
            val replSeq = UiUtils.parseSeqReference(data["replace"])
            when (action) {
                "accepted" -> {
                    // Dismisses only a local call that is still unconnected and whose topic and
                    // seq match the replace reference.
                    val info = Cache.getCallInProgress()
                    if (replSeq > 0 && info != null && !info.isConnected && info.equals(topicName, replSeq)) {
                        // The call was accepted elsewhere, so dismiss it on this device.
                        sendHangUp(context, topicName, replSeq)
                    }
                    return
                }
                "started" -> {
                    // Passes the caller from xfrom, the seq and the audio-only flag to
                    // CallManager.
                    CallManager.acceptIncomingCall(BirdtalkApp.appContext, callerId, seqInt, audioOnly)
                    return
                }
                "disconnected", "missed", "finished", "busy", "declined" -> {
                    if (replSeq > 0) {
                        sendHangUp(context, topicName, replSeq)
                    }
                    return
                }
                else -> {
                    Timber.w("Unknown webrtc action '$action'")
                    return
                }
            }
        } catch (ignored: NumberFormatException) {
            Timber.w("Invalid seq value '$seq'")
        }
    }

    /** Asks BReceiverHangUp, by local broadcast, to end the call [topicName] [seq] on this device. */
    private fun sendHangUp(context: Context, topicName: String?, seq: Int) {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        // LocalBroadcastManager delivers by matching the action against registered filters, so the
        // action string must match what the hang-up receiver registers.
        val intent = Intent(context, BReceiverHangUp::class.java)
        intent.action = "bluebird.intent.action.call.CLOSE"
        intent.putExtra("id.bluebird.chat.TOPIC_CALL", topicName)
        intent.putExtra("id.bluebird.chat.SEQ", seq)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Fullname and content may be null, which leaves the title or text empty. The channel id
     * "new_message" is set both in the constructor and through setChannelId.
     */
    private fun composeNotification(
        context: Context,
        tinode: Tinode,
        data: Map<String, String>,
        withLocalBroadcast: Boolean,
        onError: (ErrorBirdtalkData) -> Unit,
    ) {
        val fullname = data[FULLNAME]
        val content = data[CONTENT]
        val notificationBuilder = NotificationCompat
            .Builder(context, "new_message")
            .setContentTitle(fullname)
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_icon_push)
            .setColor(ContextCompat.getColor(context, R.color.bt_colorNotificationBackground))
            .setAutoCancel(true)
            .setChannelId("new_message")
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        // Finally, show the notification.
        showNotification(context, tinode, notificationBuilder, data, withLocalBroadcast, onError)
    }

    /**
     * Only group topics get a notification; any other topic type is recorded in Crashlytics,
     * reported through onError, and nothing is shown.
     */
    private fun showNotification(
        context: Context,
        tinode: Tinode,
        builder: NotificationCompat.Builder,
        data: Map<String, String>,
        withLocalBroadcast: Boolean,
        onError: (ErrorBirdtalkData) -> Unit = {}
    ) {
        // Missing keys become empty strings, so the extras and the notification tag are never
        // null.
        val topicName = data[TOPIC] ?: ""
        val fullname = data[FULLNAME] ?: ""
        val topicCall = data[XFROM] ?: ""
        val orderID = data[ORDER_ID] ?: ""
        val userID = data[XFROM_USER_ID] ?: ""
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (mgr == null) {
            errorMsg = "NotificationManager is not available"
            val ex = Throwable(errorMsg)
            onError.invoke(ErrorBirdtalkData("NotificationManager is not available", ex))
            return
        }

        // An unknown topic is reported but processing goes on. A group topic that Tinode does not
        // know is still shown with id 0, without a click intent or broadcast.
        var topic: ComTopic<*>? = null
        if (!TextUtils.isEmpty(topicName)) {
            topic = tinode.getTopic(topicName) as ComTopic<*>?
            if (topic == null) {
                val str = "Message received for an unknown topic object: $topicName"
                errorMsg = str
                val ex = Throwable(errorMsg)
                onError.invoke(ErrorBirdtalkData(str, ex))
            }
        }
        var topicUniqueId = 0
        val topicType = Topic.getTopicTypeByName(topicName)
        if (topicType == Topic.TopicType.GRP) {
            if (!TextUtils.isEmpty(topicName) && topic != null) {
                // We are interested in unique topic id so that different topics
                // don't collapse into one.
                topicUniqueId = topicName.hashCode()
                val clickIntent = Intent(context, MessageActivity::class.java)
                clickIntent.putExtra("id.bluebird.chat.TOPIC_CHAT", topicName)
                clickIntent.putExtra("id.bluebird.chat.OTHER_NAME_CHAT", fullname)
                clickIntent.putExtra("id.bluebird.chat.TOPIC_CALL", topicCall)
                clickIntent.putExtra("id.bluebird.chat.ORDER_ID", orderID)
                clickIntent.putExtra("id.bluebird.chat.USER_ID", userID)
                clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // FLAG_ONE_SHOT lets the click intent be used only once; FLAG_IMMUTABLE stops the
                // receiver from changing the extras.
                val pendingIntent = PendingIntent.getActivity(
                    context, topicUniqueId, clickIntent,
                    PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_ONE_SHOT))
                builder.setContentIntent(pendingIntent)
                // The in-app broadcast is sent only when the caller asked for it and the topic is
                // known to Tinode.
                if (withLocalBroadcast) {
                    sendBroadcast(context, data)
                }
            }
        } else {
            errorMsg = "Unexpected topic type= $topicType"
            FirebaseCrashlytics.getInstance().recordException(Throwable(errorMsg))
            val ex = Throwable(errorMsg)
            onError.invoke(ErrorBirdtalkData(errorMsg, ex))
            return
        }
        // Tag plus id identify the notification, so a new message in the same topic replaces the
        // previous one instead of stacking.
        mgr.notify(topicName, topicUniqueId, builder.build())
        BirdtalkApp.analyticsHelper.showedNotification(topicName)
    }

    /**
     * Packs six payload fields, any of which may be null, into a local broadcast for in-app
     * listeners of the RECEIVE action.
     */
    private fun sendBroadcast(context: Context, data: Map<String, String>) {
        val notifData = BtLocalBroadcastNotif(
            data[FULLNAME],
            data[TOPIC],
            data[XFROM],
            data[ORDER_ID],
            data[XFROM_USER_ID],
            data[CONTENT]
        )
        val i = Intent("birdtalk.intent.action.notification.RECEIVE")
        i.putExtra("id.bluebird.chat.NOTIFICATION_PAYLOAD", notifData)
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    }


    /**
     * Uses the same builder settings as composeNotification, but takes its title and text from the
     * top-level FCM title and body.
     */
    private fun composeNotificationPartner(
        title: String,
        body: String,
        data: Map<String, String>?,
        onError: (ErrorBirdtalkData) -> Unit
    ) {
        val context = BirdtalkApp.appContext

        val notificationBuilder = NotificationCompat
            .Builder(context, "new_message")
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_icon_push)
            .setColor(ContextCompat.getColor(context, R.color.bt_colorNotificationBackground))
            .setAutoCancel(true)
            .setChannelId("new_message")
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        // Finally, show the notification.
        showNotificationPartner(context, notificationBuilder, data, onError)
    }

    private fun showNotificationPartner(
        context: Context,
        builder: NotificationCompat.Builder,
        data: Map<String, String>?,
        onError: (ErrorBirdtalkData) -> Unit = {}
    ) {
        val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (mgr == null) {
            errorMsg = "NotificationManager is not available"
            val ex = Throwable(errorMsg)
            onError.invoke(ErrorBirdtalkData("NotificationManager is not available", ex))
            return
        }
        // A missing order id becomes "" with hash 0, so all such partner notifications share the
        // tag "" and id 0 and replace one another.
        val partnerOrderID = data?.get(ORDER_ID) ?: ""
        val partnerOrderIDHash = partnerOrderID.hashCode()
        val clickIntent = Intent(context, MessagePartnerActivity::class.java)
        clickIntent.putExtra("id.bluebird.chat.ORDER_ID", partnerOrderID)
        clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context,
            partnerOrderIDHash,
            clickIntent,
            PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_ONE_SHOT)
        )

        builder.setContentIntent(pendingIntent)
        // Tag and id both come from the order id, so a repeat for the same order replaces the
        // earlier notification.
        mgr.notify(partnerOrderID, partnerOrderIDHash, builder.build())
        val nip = data?.get(NIP)
        val partnerOrderIDN = data?.get(PARTNER_ORDER_ID)
        // Analytics receives driver_id, order_id and partner_order_id, where the last two may be
        // null.
        BirdtalkApp.analyticsHelper.showedPartnerNotification(nip, partnerOrderID, partnerOrderIDN)
    }
}
