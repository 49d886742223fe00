package com.pritanor.android.appinfo

import android.app.Activity
import android.widget.Toast
import com.pritanor.android.SMTActivityLifecycleCallback
import com.pritanor.android.logger.SMTLogger

/**
 * Shows toasts on the current activity.
 */
internal object ToastHelper {

    /**
     * Show a toast on the calling thread.
     */
    fun showToast(message: String) {
        // Toast.makeText needs a Looper on the calling thread. From a plain background thread it
        // throws, and the error is only logged here.
        try {
            val activity = SMTActivityLifecycleCallback.getInstance().activity?.get() ?: return
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    /**
     * Post a toast to the UI thread via the current activity's runOnUiThread.
     */
    fun showToastOnUiThread(message: String) {
        try {
            // Returns silently when no activity is tracked. runOnUiThread runs the block at once
            // when already on the UI thread.
            val activity = SMTActivityLifecycleCallback.getInstance().activity?.get() ?: return
            activity.runOnUiThread { showToastNow(activity, message) }
        } catch (t: Throwable) {
            SMTLogger.printStackTrace(t)
        }
    }

    private fun showToastNow(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
