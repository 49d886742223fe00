package com.zalnelin.bluebird.utils.extension

import com.zalnelin.bluebird.utils.LogUtils

fun Exception.toCrashlytics(key: (message: String) -> Unit) {
    // A null message is sent as an empty string.
    LogUtils.toCrashlytics(message ?: "", key)
}
