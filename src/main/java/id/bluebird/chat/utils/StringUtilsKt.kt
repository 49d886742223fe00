@file:JvmName("StringUtilsKt")

package id.bluebird.chat.utils

/**
 * Helper function to safely log tokens without exposing the entire token.
 * Returns only the last 10 characters for debugging purposes.
 */
fun String?.sanitizeTokenForLogging(): String {
    // Null gives "". Strings of ten characters or fewer come back whole, so "abc" gives "abc".
    return this?.takeLast(10) ?: ""
}
