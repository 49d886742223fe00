/*
 * Sends the throwable with its Crashlytics keys to LogUtils, or a fixed message when the throwable
 * is null.
 */
package com.zalnelin.bluebird.utils.extension

import com.google.firebase.crashlytics.KeyValueBuilder
import com.zalnelin.bluebird.utils.LogUtils

fun Throwable?.toCrashlytics(key: KeyValueBuilder.() -> Unit) {
    if (this != null)
        LogUtils.toCrashlytics(this, key)
    else
        LogUtils.toCrashlytics("Catch Triggered but Throwable is Null", key)
}
