/*
 * Null-safe fallbacks that turn a nullable Boolean into false or true.
 */
package com.belnolin.my.sdk.foundation.utils.extension

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}
