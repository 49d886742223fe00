package id.bluebird.chat.utils

/**
 * Holds time helpers.
 */
object DateUtils {
    /**
     * Get the current time in milliseconds since the epoch.
     *
     * @return The current time in milliseconds as a string.
     */
    fun getTimestamp(): String {
        // Epoch milliseconds as a decimal string, with no padding or formatting.
        return System.currentTimeMillis().toString()
    }
}
