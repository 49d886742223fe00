// Stand-in (with Smartech.kt) for the Smartech SDK's holder of the app context, which is not served.
package com.pritanor.android.appinfo

import android.content.Context
import java.lang.ref.WeakReference

class ContextHolder private constructor(val context: WeakReference<Context>) {
    companion object {
        @Volatile private var instance: ContextHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: WeakReference<Context>): ContextHolder =
            instance ?: ContextHolder(context).also { instance = it }
    }
}
