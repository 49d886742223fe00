// Stand-in (with Smartech.kt) for the Smartech SDK's activity tracker, which is not served:
// registered by Smartech.initializeSdk, it keeps the activity on screen.
package com.pritanor.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class SMTActivityLifecycleCallback private constructor() : Application.ActivityLifecycleCallbacks {
    @Volatile var activity: WeakReference<Activity>? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity?.get() === activity) this.activity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    companion object {
        private val instance = SMTActivityLifecycleCallback()

        @JvmStatic
        fun getInstance(): SMTActivityLifecycleCallback = instance
    }
}
