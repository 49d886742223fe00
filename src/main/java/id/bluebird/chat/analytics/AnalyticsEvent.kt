/*
 * Describes one analytics event as a type string plus a list of key-value parameters, and holds
 * the string constants for event types, parameter keys and failure reasons. Every event type is
 * built from one shared prefix, so INIT_SUCCESS becomes SDK_BIRDTALK_init_success. The constants
 * sit in companion objects of nested classes, so callers write AnalyticsEvent.Types.LOGIN_SUCCESS
 * and the like.
 */
package id.bluebird.chat.analytics

/**
 * As a data class, two events with the same type and equal extras compare equal; extras defaults
 * to an empty list, so an event may carry no parameters at all.
 */
data class AnalyticsEvent(
    val type: String,
    val extras: List<Param> = listOf()
) {
    /**
     * value is typed Any, so any object can be attached, and equality between two Params rests on
     * that object's own equals.
     */
    data class Param(val key: String, val value: Any)

    /**
     * Types, ParamKeys and FailureReason hold no state; their members are const, so each is a
     * compile-time string inlined wherever it is used.
     */
    class Types {
        companion object {
            // Prefix for all event types
            private const val SDK_BIRDTALK = "SDK_BIRDTALK_"

            // SDK initialization
            const val INIT_SUCCESS = "${SDK_BIRDTALK}init_success"
            const val INIT_ERROR = "${SDK_BIRDTALK}init_error"

            // Login
            const val LOGIN_SUCCESS = "${SDK_BIRDTALK}login_success"
            const val LOGIN_ERROR = "${SDK_BIRDTALK}login_error"

            //OpenChat
            const val OPEN_CHAT_SUCCESS = "${SDK_BIRDTALK}open_chat_success"
            const val OPEN_CHAT_FAILED = "${SDK_BIRDTALK}open_chat_failed"

            // Getroom
            const val GET_ROOM_SUCCESS = "${SDK_BIRDTALK}getroom_success"
            /**
             * The partner case has its own type string, so it is recorded apart from
             * GET_ROOM_SUCCESS.
             */
            const val GET_ROOM_PARTNER_SUCCESS = "${SDK_BIRDTALK}getroom_partner_success"
            const val GET_ROOM_ERROR = "${SDK_BIRDTALK}getroom_error"

            // Logout
            const val LOGOUT = "${SDK_BIRDTALK}logout"

            //Chat screen
            const val OPEN_CHAT_PARTNER = "${SDK_BIRDTALK}open_chat_partner"
            /**
             * Split over two lines only for length; the value is
             * SDK_BIRDTALK_open_chat_partner_from_notif.
             */
            const val OPEN_CHAT_PARTNER_FROM_NOTIF =
                "${SDK_BIRDTALK}open_chat_partner_from_notif"
            const val OPEN_CHAT_PARTNER_FAILED = "${SDK_BIRDTALK}open_chat_partner_failed"
            const val BACK_CHAT_SCREEN = "${SDK_BIRDTALK}back_chat_screen"
            const val SEND_MESSAGE = "${SDK_BIRDTALK}send_message"
            const val RECEIVE_MESSAGE = "${SDK_BIRDTALK}receive_message"

            // Device Token
            const val SAVE_DEVICE_TOKEN_SUCCESS = "${SDK_BIRDTALK}save_device_token_success"
            const val SAVE_DEVICE_TOKEN_ERROR = "${SDK_BIRDTALK}save_device_token_error"

            //Call
            const val CALL_INCOMING = "${SDK_BIRDTALK}call_incoming"
            const val CALL_INITIATE = "${SDK_BIRDTALK}call_initiate"
            /**
             * CALL_REJECT and CALL_REJECTED, like CALL_ACCEPTED and CALL_ANSWERED, are distinct
             * strings, so each pair yields two separate event types.
             */
            const val CALL_REJECT = "${SDK_BIRDTALK}call_reject"
            const val CALL_ACCEPTED = "${SDK_BIRDTALK}call_accepted"
            const val CALL_ANSWERED = "${SDK_BIRDTALK}call_answered"
            const val CALL_MUTED = "${SDK_BIRDTALK}call_muted"
            const val CALL_UNMUTED = "${SDK_BIRDTALK}call_unmuted"
            const val CALL_REJECTED = "${SDK_BIRDTALK}call_rejected"
            const val CALL_ENDED = "${SDK_BIRDTALK}call_ended"
            const val VOIP_AVAILABLE = "${SDK_BIRDTALK}voip_available"

            //Statistics
            const val CALL_CALLING_STAT = "${SDK_BIRDTALK}call_calling_stat"
            const val CALL_RINGING_STAT = "${SDK_BIRDTALK}call_ringing_stat"
            const val CALL_CONNECTING_STAT = "${SDK_BIRDTALK}call_connecting_stat"
            const val CALL_CONNECTED_STAT = "${SDK_BIRDTALK}call_connected_stat"
            const val CALL_TERMINATED_STAT = "${SDK_BIRDTALK}call_terminated_stat"

            //tinode call statistics
            const val CALL_END_STAT = "${SDK_BIRDTALK}call_init_end_stat"
            /**
             * As with CALL_END_STAT above, the string holds init, so stored data reads
             * call_init_end_stat and call_init_recon_stat rather than the constant names.
             */
            const val CALL_RECON_STAT = "${SDK_BIRDTALK}call_init_recon_stat"

            // Push notifications
            const val FCM_RECEIVED = "${SDK_BIRDTALK}fcm_received"
            const val FCM_PARTNER_RECEIVED = "${SDK_BIRDTALK}fcm_partner_received"
            const val FCM_SHOWED = "${SDK_BIRDTALK}fcm_showed"
            const val FCM_PARTNER_SHOWED = "${SDK_BIRDTALK}fcm_partner_showed"

            // Tinode server WebSocket connection monitoring
            const val WEBSOCKET_SUCCESS_TO_CONNECT = "${SDK_BIRDTALK}websocket_success_to_connect"
            const val WEBSOCKET_FAIL_TO_CONNECT = "${SDK_BIRDTALK}websocket_fail_to_connect"
        }
    }

    /**
     * Parameter keys carry no prefix, unlike the event types, so the same key string appears
     * unchanged in any event's extras.
     */
    class ParamKeys {
        companion object {
            const val ORDER_ID = "order_id"
            /**
             * The key sent is topic_usr_id, which differs from the constant name TOPIC.
             */
            const val TOPIC = "topic_usr_id"
            const val ERROR_CODE = "error_code"
            const val ERROR_MESSAGE = "error_message"
            const val NIP = "nip"
            const val ROOM_ID = "room_id"
            const val SENDER_NAME = "sender_name"
            const val MESSAGE_CONTENT = "msg_content"
            const val MESSAGE_ID = "msg_id"
            const val TIMESTAMP = "timestamp"
            const val PARTNER_ORDER_ID = "partner_order_id"
            const val PARTNER_WEBVIEW = "partner_webview_link"
            const val PARTNER_TOKEN = "partner_token"
            const val CALL_ROOM_ID = "call_room_id"
            /**
             * The key name states milliseconds; since Param.value is Any, the caller must supply
             * the number in that unit.
             */
            const val CONNECTION_DURATION_MS = "connection_duration_ms"
            const val FAILURE_REASON = "failure_reason"
            const val WILL_RETRY = "will_retry"
            const val ATTEMPT_NUMBER = "attempt_number"
            const val CONNECTION_CONTEXT = "connection_context"
            // Device context keys
            const val DEVICE_SCREEN_ON = "device_screen_on"
            const val DEVICE_RINGER_MODE = "device_ringer_mode"
            const val DEVICE_DND = "device_dnd" // Do Not Disturb
            const val DEVICE_BATTERY_SAVER = "device_battery_saver"
        }
    }

    /**
     * Short lowercase codes with no prefix; UNKNOWN serves as the fallback when none of the other
     * codes fits.
     */
    class FailureReason {
        companion object {
            const val NETWORK_ERROR = "network_error"
            const val SERVER_ERROR = "server_error"
            const val AUTH_ERROR = "auth_error"
            const val EXECUTOR_ERROR = "executor_error"
            const val TIMEOUT = "timeout"
            const val TOKEN_EXPIRED = "token_expired"
            const val UNKNOWN = "unknown"
        }
    }
}
