/*
 * Logs an exception's message under a tag and swallows any failure from logging.
 */
package com.belnolin.my.sdk.foundation.utils.extension

import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog

fun Exception.toLog(tag: String) {
    try {
        commonLog(tag, message.toString())
    } catch (_: Exception) { }
}
