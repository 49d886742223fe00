// Stand-in (with Smartech.kt) for the Smartech SDK's logger, which is not served: writes to Logcat.
package com.pritanor.android.logger

import android.util.Log

object SMTLogger {
    private const val PREFIX = "Smartech:"

    @JvmStatic fun v(tag: String?, message: String) { Log.v(PREFIX + tag, message) }
    @JvmStatic fun d(tag: String?, message: String) { Log.d(PREFIX + tag, message) }
    @JvmStatic fun i(tag: String?, message: String) { Log.i(PREFIX + tag, message) }
    @JvmStatic fun e(tag: String?, message: String) { Log.e(PREFIX + tag, message) }
    @JvmStatic fun internal(tag: String?, message: String) { Log.d(PREFIX + tag, message) }
    @JvmStatic fun printStackTrace(t: Throwable) { Log.e(PREFIX, Log.getStackTraceString(t)) }
}
