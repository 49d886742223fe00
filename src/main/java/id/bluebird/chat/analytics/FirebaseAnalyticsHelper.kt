/*
 * Turns SDK lifecycle, chat, call and push-notification happenings into Firebase Analytics events,
 * with one public method per kind of event. Each public method builds a list of
 * AnalyticsEvent.Param key/value pairs and hands an AnalyticsEvent to the private logEvent.
 * logEvent copies those pairs into a Bundle and passes it, with the event name, to
 * FirebaseAnalytics. Most events attach the NIP and ORDER_ID held by BBChat, read at the moment
 * the method runs, plus a timestamp from DateUtils, so those fields show whatever BBChat holds at
 * that instant. Partner tokens are recorded only after sanitizeTokenForLogging. callIncoming also
 * samples device state through DeviceStateHelper.
 */
package id.bluebird.chat.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import id.bluebird.chat.BBChat
import id.bluebird.chat.utils.DateUtils
import id.bluebird.chat.utils.DeviceStateHelper
import id.bluebird.chat.utils.sanitizeTokenForLogging
import timber.log.Timber

/**
 * Its only state is the injected FirebaseAnalytics instance. Every call builds and sends exactly
 * one event on its own, so the public methods need no particular order among themselves. Being
 * internal, it can be used only inside this module.
 */
internal class FirebaseAnalyticsHelper(private val firebaseAnalytics: FirebaseAnalytics) {

    /**
     * Records a successful SDK initialisation with the current NIP and a timestamp. loginSuccess
     * and saveDeviceTokenSuccess send this same two-param nip and timestamp payload under their
     * own event names.
     */
    fun initSuccess() {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_init_success",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                )
            )
        )
    }

    /**
     * errorMessage is stored verbatim as error_message. An empty message therefore produces an
     * empty error_message param rather than dropping the key.
     */
    fun initError(errorMessage: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_init_error",
                extras = listOf(
                    AnalyticsEvent.Param(key = "error_message", value = errorMessage),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                )
            )
        )
    }

    /**
     * Same nip and timestamp payload as initSuccess; only the event name differs.
     */
    fun loginSuccess() {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_login_success",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                )
            )
        )
    }

    /**
     * The params are listed in a different order than in initError, but order has no effect on
     * what is sent, because logEvent writes each pair into a Bundle by key.
     */
    fun loginError(errorMessage: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_login_error",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "error_message", value = errorMessage),
                )
            )
        )
    }

    /**
     * Reports one failed websocket connection attempt. The defaults let a caller pass only a
     * message: failureReason becomes "unknown", attemptNumber 1 and willRetry false, and
     * error_code is left out entirely.
     */
    fun websocketFailToConnect(
        errorMessage: String,
        failureReason: String = "unknown",
        attemptNumber: Int = 1,
        errorCode: String? = null,
        willRetry: Boolean = false
    ) {
        // A mutable list is used so that error_code can be appended after construction.
        // attemptNumber and willRetry are turned into text here. For example, attemptNumber 3 with
        // willRetry true reaches the Bundle as the strings "3" and "true" through logEvent's
        // fallback branch, not as an Int or a Boolean.
        val extras = mutableListOf<AnalyticsEvent.Param>(
            AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
            AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
            AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
            AnalyticsEvent.Param(key = "error_message", value = errorMessage),
            AnalyticsEvent.Param(key = "failure_reason", value = failureReason),
            AnalyticsEvent.Param(key = "attempt_number", value = attemptNumber.toString()),
            AnalyticsEvent.Param(key = "will_retry", value = willRetry.toString())
        )

        // Add error code if available
        errorCode?.let {
            // Only a null errorCode skips this param. An empty string is still added, as an empty
            // error_code.
            extras.add(AnalyticsEvent.Param(key = "error_code", value = it))
        }

        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_websocket_fail_to_connect",
                extras = extras
            )
        )
    }

    /**
     * Reports a successful websocket connection, carrying nip, order_id, timestamp and
     * attempt_number. attemptNumber defaults to 1, and connection_duration_ms is added only when
     * the caller supplies a duration.
     */
    fun websocketSuccessToConnect(
        attemptNumber: Int = 1,
        connectionDurationMs: Long? = null
    ) {
        val extras = mutableListOf<AnalyticsEvent.Param>(
            AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
            AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
            AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
            AnalyticsEvent.Param(key = "attempt_number", value = attemptNumber.toString())
        )

        // Add connection duration if available
        connectionDurationMs?.let {
            // The duration is converted to text first, so 1500L is stored as the string "1500"
            // rather than going through logEvent's Long branch.
            extras.add(AnalyticsEvent.Param(key = "connection_duration_ms", value = it.toString()))
        }

        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_websocket_success_connect",
                extras = extras
            )
        )
    }

    /**
     * Same nip and timestamp payload as initSuccess, sent under the save_device_token_success
     * name.
     */
    fun saveDeviceTokenSuccess() {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_save_device_token_success",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                )
            )
        )
    }

    /**
     * The failure counterpart of saveDeviceTokenSuccess: the same two params with the caller's
     * error_message appended.
     */
    fun saveDeviceTokenError(errorMessage: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_save_device_token_error",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "error_message", value = errorMessage),
                )
            )
        )
    }

    /**
     * Unlike getRoomError, the success event also carries the current order_id and the room_id
     * that the lookup produced.
     */
    fun getRoomSuccess(roomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_getroom_success",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "room_id", value = roomId)
                )
            )
        )
    }

    /**
     * The failure event carries only nip, timestamp and the message. No order_id or room_id is
     * attached, so it cannot be tied to a room from these params.
     */
    fun getRoomError(errorMessage: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_getroom_error",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "error_message", value = errorMessage),
                )
            )
        )
    }

    /**
     * Records a successful partner room lookup and sends no timestamp param. The partner order id
     * and webview link are stored as given, but the token is stored only in the form returned by
     * sanitizeTokenForLogging, never as the raw argument.
     */
    fun getPartnerRoomSuccess(
        partnerOrderId: String,
        partnerWebview: String,
        partnerToken: String
    ) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_getroom_partner_success",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "partner_order_id", value = partnerOrderId),
                    AnalyticsEvent.Param(key = "partner_webview_link", value = partnerWebview),
                    AnalyticsEvent.Param(
                        key = "partner_token",
                        value = partnerToken.sanitizeTokenForLogging()
                    ),
                )
            )
        )
    }

    /**
     * Carries nip, order_id and room_id but no timestamp, whereas openChatFailed for the same room
     * does include a timestamp.
     */
    fun openChatSuccess(roomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_open_chat_success",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "room_id", value = roomId)
                )
            )
        )
    }

    /**
     * Takes only the room id. No error message or cause is recorded for the failure, only the
     * identifiers and a timestamp.
     */
    fun openChatFailed(roomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_open_chat_failed",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "room_id", value = roomId),
                )
            )
        )
    }

    /**
     * Sends the same five params as getPartnerRoomSuccess under the open_chat_partner name. The
     * token again goes through sanitizeTokenForLogging before it is recorded.
     */
    fun openChatPartner(
        partnerOrderId: String,
        partnerWebview: String,
        partnerToken: String
    ) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_open_chat_partner",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "partner_order_id", value = partnerOrderId),
                    AnalyticsEvent.Param(key = "partner_webview_link", value = partnerWebview),
                    AnalyticsEvent.Param(
                        key = "partner_token",
                        value = partnerToken.sanitizeTokenForLogging()
                    ),
                )
            )
        )
    }

    /**
     * Marks a partner chat opened from a notification. Only nip and order_id are sent, so the
     * event has no partner identifiers and no timestamp.
     */
    fun openChatPartnerFromNotif() {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_open_chat_partner_notif",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID)
                )
            )
        )
    }

    /**
     * The failure counterpart of openChatPartner: the same partner params, including the token
     * after sanitizeTokenForLogging, followed by the caller's error_message.
     */
    fun openChatPartnerFailed(
        partnerOrderId: String,
        partnerWebview: String,
        partnerToken: String,
        errorMessage: String
    ) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_open_chat_partner_failed",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "partner_order_id", value = partnerOrderId),
                    AnalyticsEvent.Param(key = "partner_webview_link", value = partnerWebview),
                    AnalyticsEvent.Param(
                        key = "partner_token",
                        value = partnerToken.sanitizeTokenForLogging()
                    ),
                    AnalyticsEvent.Param(key = "error_message", value = errorMessage),
                )
            )
        )
    }

    /**
     * Fired for leaving the chat screen of the given room. It carries nip, timestamp, order_id and
     * room_id.
     */
    fun backChat(roomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_back_chat_screen",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "room_id", value = roomId)
                )
            )
        )
    }

    /**
     * Records an outgoing message. The full message text is stored under msg_content, and
     * topicUserId under the shortened key topic_usr_id.
     */
    fun sendChat(topicUserId: String, roomId: String, messageContent: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_send_message",
                extras = listOf(
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "room_id", value = roomId),
                    AnalyticsEvent.Param(key = "topic_usr_id", value = topicUserId),
                    AnalyticsEvent.Param(key = "msg_content", value = messageContent)
                )
            )
        )
    }

    /**
     * Records an incoming message. Unlike sendChat, no nip param is sent. Sender name, message id
     * and content come entirely from the caller, with only order_id and the timestamp filled in
     * here.
     */
    fun receivedMessage(
        senderName: String,
        roomId: String,
        messageId: String,
        messageContent: String
    ) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_receive_message",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "room_id", value = roomId),
                    AnalyticsEvent.Param(key = "sender_name", value = senderName),
                    AnalyticsEvent.Param(key = "msg_id", value = messageId),
                    AnalyticsEvent.Param(key = "msg_content", value = messageContent),
                )
            )
        )
    }

    /**
     * Each call-related method from here to callTerminatedStat, except callIncoming, sends the
     * same four params (timestamp, nip, order_id, call_room_id) and differs only by event name.
     */
    fun voipAvailable(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_voip_available",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Marks the start of a call for the given call room, using the shared four-param call payload.
     */
    fun callInitiate(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_initiate",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Sends the call_answered name. This is a separate event from callAccepted's call_accepted, so
     * the two show up as distinct event names in analytics.
     */
    fun callAnswered(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_answered",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Sends the call_rejected name, which is distinct from the call_reject name sent by
     * callReject.
     */
    fun callRejected(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_rejected",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Records an incoming call together with a snapshot of device state. Each DeviceStateHelper
     * value is read once into a local, so the debug log and the event carry the same readings.
     */
    fun callIncoming(callRoomId: String, context: Context) {
        val ringerMode     = DeviceStateHelper.getRingerMode(context)
        val batterySaver   = DeviceStateHelper.isBatterySaverActive(context)
        val screenOn       = DeviceStateHelper.isScreenOn(context)
        val dnd            = DeviceStateHelper.getDndInterruptionFilter(context)

        // The debug text calls DateUtils.getTimestamp() on its own, separately from the event
        // below, so the two timestamps can differ if time advances between the calls. trimMargin
        // strips everything up to and including each leading '|', which leaves one aligned line
        // per param.
        Timber.tag("Analytics.callIncoming").d(
            """
            |--- callIncoming params ---
            |  call_room_id   : $callRoomId
            |  nip            : ${BBChat.NIP}
            |  order_id       : ${BBChat.ORDER_ID}
            |  timestamp      : ${DateUtils.getTimestamp()}
            |  ringer_mode    : $ringerMode
            |  battery_saver  : $batterySaver
            |  screen_on      : $screenOn
            |  dnd_state      : $dnd
            |---------------------------
            """.trimMargin()
        )

        // The device values are passed on as DeviceStateHelper returned them. Which logEvent
        // branch stores each one (Boolean, Int, Long or string) depends on those return types.
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_incoming",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp",             value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip",                   value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id",              value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id",          value = callRoomId),
                    AnalyticsEvent.Param(key = "device_ringer_mode",    value = ringerMode),
                    AnalyticsEvent.Param(key = "device_battery_saver",  value = batterySaver),
                    AnalyticsEvent.Param(key = "device_screen_on",      value = screenOn),
                    AnalyticsEvent.Param(key = "device_dnd",            value = dnd),
                )
            )
        )
    }

    /**
     * Sends the call_accepted name, which is separate from callAnswered's call_answered event.
     */
    fun callAccepted(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_accepted",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Sends the call_reject name. It is a different event name from callRejected's call_rejected,
     * although the payload is identical.
     */
    fun callReject(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_reject",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Marks the end of a call for the given call room, using the shared four-param call payload.
     */
    fun callEnded(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_ended",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Only the event name distinguishes muting from unmuting. No mute state value is sent as a
     * param.
     */
    fun callMuted(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_muted",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Counterpart of callMuted, sending the call_unmuted name with the same four params.
     */
    fun callUnmuted(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_unmuted",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * The methods ending in Stat report call progress stages, each under its own event name whose
     * suffix is _stat. This one sends call_calling_stat.
     */
    fun callCallingStat(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_calling_stat",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Sends call_ringing_stat with the shared four-param call payload.
     */
    fun callRingingStat(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_ringing_stat",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Sends call_connecting_stat with the shared four-param call payload.
     */
    fun callConnectingStat(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_connecting_stat",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Sends call_connected_stat with the shared four-param call payload.
     */
    fun callConnectedStat(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_connected_stat",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * The name actually sent is call_init_end_stat, which contains "init" even though the method
     * name does not, so look the event up by this string.
     */
    fun callEndStat(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_init_end_stat",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * The name sent is call_init_recon_stat. As with callEndStat, the event name does not mirror
     * the method name.
     */
    fun callReconStat(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_init_recon_stat",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Sends call_terminated_stat with the shared four-param call payload.
     */
    fun callTerminatedStat(callRoomId: String) {
        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_call_terminated_stat",
                extras = listOf(
                    AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()),
                    AnalyticsEvent.Param(key = "nip", value = BBChat.NIP),
                    AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID),
                    AnalyticsEvent.Param(key = "call_room_id", value = callRoomId),
                )
            )
        )
    }

    /**
     * Records a received push message, and roomId decides the payload. A null or empty roomId
     * gives only nip and timestamp, while a non-empty roomId also adds order_id and room_id. As a
     * result, notifications without a room never carry the current ORDER_ID.
     */
    fun receivedNotification(roomId: String?) {

        // buildList yields a read-only list, and the conditional adds inside it choose which keys
        // reach logEvent.
        val extras = buildList {
            add(AnalyticsEvent.Param(key = "nip", value = BBChat.NIP))
            add(AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()))
            if (!roomId.isNullOrEmpty()) {
                add(AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID))
                add(AnalyticsEvent.Param(key = "room_id", value = roomId))
            }
        }

        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_fcm_received",
                extras = extras
            )
        )
    }

    /**
     * In the partner variant, each nullable argument falls back: nip and orderId to the current
     * BBChat values, and partnerOrderId to an empty string. All three keys are therefore always
     * present. No timestamp is sent.
     */
    fun receivedPartnerNotification(
        nip: String?,
        orderId: String?,
        partnerOrderId: String?
    ) {
        logEvent(
            AnalyticsEvent(
                "SDK_BIRDTALK_fcm_partner_received",
                listOf(
                    AnalyticsEvent.Param("nip", nip ?: BBChat.NIP),
                    AnalyticsEvent.Param("order_id", orderId ?: BBChat.ORDER_ID),
                    AnalyticsEvent.Param("partner_order_id", partnerOrderId ?: ""),
                )
            )
        )
    }

    /**
     * Same rule as receivedNotification: order_id and room_id are added only for a non-null,
     * non-empty roomId. The event goes out under the fcm_showed name.
     */
    fun showedNotification(roomId: String?) {
        val extras = buildList {
            add(AnalyticsEvent.Param(key = "nip", value = BBChat.NIP))
            add(AnalyticsEvent.Param(key = "timestamp", value = DateUtils.getTimestamp()))
            if (!roomId.isNullOrEmpty()) {
                add(AnalyticsEvent.Param(key = "order_id", value = BBChat.ORDER_ID))
                add(AnalyticsEvent.Param(key = "room_id", value = roomId))
            }
        }

        logEvent(
            AnalyticsEvent(
                type = "SDK_BIRDTALK_fcm_showed",
                extras = extras
            )
        )
    }

    /**
     * Mirrors receivedPartnerNotification under the fcm_partner_showed name, with the same null
     * fallbacks and no timestamp.
     */
    fun showedPartnerNotification(
        nip: String?,
        orderId: String?,
        partnerOrderId: String?
    ) {
        logEvent(
            AnalyticsEvent(
                "SDK_BIRDTALK_fcm_partner_showed",
                listOf(
                    AnalyticsEvent.Param("nip", nip ?: BBChat.NIP),
                    AnalyticsEvent.Param("order_id", orderId ?: BBChat.ORDER_ID),
                    AnalyticsEvent.Param("partner_order_id", partnerOrderId ?: ""),
                )
            )

        )
    }

    /**
     * Carries only the NIP, read when this runs. If BBChat.NIP is changed or cleared before the
     * call, the event records that new value instead.
     */
    fun logout() {
        logEvent(AnalyticsEvent("SDK_BIRDTALK_logout", listOf(AnalyticsEvent.Param("nip", BBChat.NIP))))
    }

    /**
     * The only path to FirebaseAnalytics. It copies each param into a fresh Bundle according to
     * the value's runtime type. Because a Bundle keeps one value per key, a key repeated in extras
     * would keep only the last value written.
     */
    private fun logEvent(event: AnalyticsEvent) {
        val name = event.type
        val bundle = Bundle()
        // Boolean, Int and Long keep their native Bundle types. Anything else, for example a
        // String, a Double or a Short, falls to the string branch and is stored through
        // toString().
        event.extras.forEach { param ->
            when (val value = param.value) {
                is Boolean -> bundle.putBoolean(param.key, value)
                is Int     -> bundle.putInt(param.key, value)
                is Long    -> bundle.putLong(param.key, value)
                else       -> bundle.putString(param.key, value.toString())
            }
        }
        // The event name is handed over unchanged. Nothing here checks or shortens the name or the
        // Bundle before sending.
        firebaseAnalytics.logEvent(name, bundle)
    }

}
