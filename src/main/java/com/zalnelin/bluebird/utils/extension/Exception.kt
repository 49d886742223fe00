/*
 * Passes an exception's message to LogUtils.toCrashlytics, or an empty string if the message is
 * null, together with keys built by the caller.
 */
package com.zalnelin.bluebird.utils.extension

import com.google.firebase.crashlytics.KeyValueBuilder
import com.zalnelin.bluebird.utils.LogUtils

fun Exception.toCrashlytics(key: KeyValueBuilder.() -> Unit) {
    LogUtils.toCrashlytics(message ?: "", key)
}
