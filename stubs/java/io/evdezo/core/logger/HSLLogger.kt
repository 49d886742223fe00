// Stand-in piece of the Hansel/Evdezo nudge SDK, which Maven Central does not serve: what the
// bundled compose tagging (io.evdezo.compose, io.evdezo.compose2) calls, written from its callers.
package io.evdezo.core.logger

import android.util.Log

object HSLLogger {
    private const val TAG = "Evdezo"

    @JvmStatic
    @JvmOverloads
    fun d(message: String, group: LogGroup? = null) {
        Log.d(tag(group), message)
    }

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun printStackTrace(th: Throwable, message: String? = null, group: LogGroup? = null) {
        Log.e(tag(group), message ?: th.toString(), th)
    }

    @JvmStatic
    fun printStackTraceMin(th: Throwable, message: String) {
        Log.e(TAG, "$message: $th")
    }

    private fun tag(group: LogGroup?) = if (group == null) TAG else "$TAG-$group"
}
