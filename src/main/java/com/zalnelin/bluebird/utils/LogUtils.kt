package com.zalnelin.bluebird.utils

import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.firebase.ktx.Firebase

object LogUtils {

    // Build custom key value pair for crashlytics log
    fun toCrashlytics(throwable: Throwable, key: KeyValueBuilder.() -> Unit) {
        // A null message is recorded as "".
        toCrashlytics(throwable.message.orEmpty(), key)
    }

    /**
     * Throwing and catching gives the recorded exception a stack trace from here; keys are set
     * first so they go with this report.
     */
    fun toCrashlytics(msg: String, key: KeyValueBuilder.() -> Unit) {
        try {
            // throw to exception to be caught by firebase crashlytics exception
            throw RuntimeException(msg)
        } catch (e: Exception) {
            Firebase.crashlytics.apply {
                setCustomKeys(key)
                recordException(e)
            }
        }
    }

    /**
     * Intentionally does nothing; messages are dropped.
     */
    fun print(tag: String, msg: String) {
    }
}
