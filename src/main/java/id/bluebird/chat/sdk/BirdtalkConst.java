/*
 * Shared constants for the chat SDK: size limits, notification channel ids, intent action and
 * extra keys, preference keys and fixed message texts. Because every field is static final with a
 * constant initializer, the compiler copies the values into any class that reads them, so code
 * using them must be recompiled after a value changes.
 */
package id.bluebird.chat.sdk;

public class BirdtalkConst {
    /**
     * Package-private, unlike the rest, so only classes in id.bluebird.chat.sdk can read it.
     */
    static final int MAX_BITMAP_SIZE = 1024;
    public static final int QUOTED_REPLY_LENGTH = 64;
    public static final int REPLY_VIDEO_WIDTH = 48;
    public static final int IMAGE_PREVIEW_DIM = 64;
    public static final int REPLY_THUMBNAIL_DIM = 36;
    public static final int AVATAR_THUMBNAIL_DIM = 36;
    /**
     * Evaluates to 384, and with MIN_AVATAR_SIZE bounds a range of 8 to 384.
     */
    public static final int MAX_AVATAR_SIZE = 96*4;
    public static final int MIN_AVATAR_SIZE = 8;
    public static final int MAX_INBAND_AVATAR_SIZE = 4096;

    public static final String FCM_TOKEN =  "token";
    public static final String CALL_NOTIFICATION_CHAN_ID = "video_calls";
    public static final String NEWMSG_NOTIFICATION_CHAN_ID = "new_message";
    /**
     * Intent extras and actions are matched by exact string, so sender and receiver must use the
     * same constant. Action values here use two different prefixes, bluebird.intent.action and
     * birdtalk.intent.action.
     */
    public static final  String INTENT_EXTRA_SEQ = "id.bluebird.chat.SEQ";
    public static final String INTENT_ACTION_CALL_CLOSE = "bluebird.intent.action.call.CLOSE";

    /**
     * It is the string value, not the field name, that acts as the key. Renaming a field is
     * harmless, but editing a value changes the key itself.
     */
    public static final String PREF_TYPING_NOTIF = "pref_typingNotif";
    public static final String PREF_READ_RCPT = "pref_readReceipts";
    public static final String PREF_QUICK_MESSAGE = "pref_quick_message";
    public static final String PREF_QUICK_MESSAGE_MILLIS = "pref_quick_message_millis";

    /**
     * Plain message texts rather than keys, kept next to the extras they relate to.
     */
    public static final String THERE_IS_NO_DATA_FROM_INTENT_NOTIFICATION = "There is no data from intent notification";
    public static final String BT_INTENT_ACTION_RECEIVE_NOTIFICATION = "birdtalk.intent.action.notification.RECEIVE";
    public static final String BT_INTENT_NOTIFICATION_PAYLOAD = "id.bluebird.chat.NOTIFICATION_PAYLOAD";
    public static final String BT_INTENT_EXTRA_TOPIC_CHAT = "id.bluebird.chat.TOPIC_CHAT";
    public static final String BT_INTENT_EXTRA_OTHER_NAME_CHAT = "id.bluebird.chat.OTHER_NAME_CHAT";
    public static final String THERE_IS_NO_TOPIC_CALL_NAME = "There is no topic call name";
    public static final String BT_INTENT_EXTRA_TOPIC_CALL = "id.bluebird.chat.TOPIC_CALL";
    public static final String BT_INTENT_EXTRA_MESSAGE = "id.bluebird.chat.MESSAGE";
    public static final String BT_INTENT_EXTRA_ENABLE_VOIP = "id.bluebird.chat.ENABLE_VOIP";
    public static final String BT_INTENT_EXTRA_ORDER_ID = "id.bluebird.chat.ORDER_ID";
    public static final String BT_INTENT_EXTRA_PARTNER = "id.bluebird.chat.PARTNER";
    public static final String BT_INTENT_EXTRA_USER_ID = "id.bluebird.chat.USER_ID";
    public static final String INTENT_ACTION_ENABLE_CHAT = "birdtalk.intent.action.enable.chat";
    public static final String INTENT_EXTRA_ENABLE_CHAT = "id.bluebird.chat.ENABLE_CHAT";
    public static final String INTENT_EXTRA_CALL_ACCEPTED = "id.bluebird.chat.CALL_ACCEPTED";
    public static final String INTENT_EXTRA_CALL_DECLINED = "id.bluebird.chat.CALL_DECLINED";
    public static final String INTENT_EXTRA_CALL_DIRECTION = "id.bluebird.chat.CALL_DIRECTION";
}
