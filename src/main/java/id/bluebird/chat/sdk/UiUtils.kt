package id.bluebird.chat.sdk

/** Helpers shared by the chat screens and the push handling. */
object UiUtils {
    @Volatile
    private var visibleTopic: String? = null

    /** The topic of the chat screen in the foreground, null when none is. */
    @JvmStatic
    fun getVisibleTopic(): String? = visibleTopic

    @JvmStatic
    fun setVisibleTopic(topic: String?) {
        visibleTopic = topic
    }

    /** A "replace" header (":123") names the seq of the message it replaces; 0 when it names none. */
    @JvmStatic
    fun parseSeqReference(ref: String?): Int = ref?.trim()?.removePrefix(":")?.toIntOrNull()?.takeIf { it > 0 } ?: 0
}
