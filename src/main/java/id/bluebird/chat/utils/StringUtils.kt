/*
 * Holds shared error texts as compile-time constants.
 */
package id.bluebird.chat.utils

object StringUtils {
    const val NETWORK_ERROR = "Network Error"
    const val UNKNOWN_ERROR = "Unknown Error"
}
