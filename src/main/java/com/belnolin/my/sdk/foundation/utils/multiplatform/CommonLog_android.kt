package com.belnolin.my.sdk.foundation.utils.multiplatform

import android.util.Log

fun commonLog(tag: String, message: String) {
    Log.d(tag, message)
}

/**
 * The same log, written as tag.commonLog(message).
 */
@JvmName("commonLogWithTag")
fun String.commonLog(message: String) = commonLog(this, message)
