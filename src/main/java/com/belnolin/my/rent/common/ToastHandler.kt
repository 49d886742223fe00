/*
 * Forwards toast messages to the globally registered callback and resolves a string resource when
 * no literal text is given. The success and error helpers only fix the type. Any exception raised
 * while showing is logged and swallowed, so callers never see it.
 */
package com.belnolin.my.rent.common

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks

object ToastHandler {

    fun showToast(
        context: Context,
        message: String? = null,
        messageResId: Int? = null,
        type: MFDToastType,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        try {
            // A null message falls back to the resource id, else an empty string.
            MRTGlobalCallbacks.showToast(message ?: messageResId?.let { context.getString(it) } ?: "", type)
        } catch (e: Exception) {
            Log.e("ToastHandler", "Failed to show toast", e)
        }
    }

    /**
     * messageResId stays null here, so the given text is shown as it is.
     */
    fun showSuccess(context: Context, message: String, duration: Int) {
        showToast(context, message, type = MFDToastType.SUCCESS, duration = duration)
    }

    fun showError(context: Context, message: String, duration: Int) {
        showToast(context, message, type = MFDToastType.DANGER, duration = duration)
    }

}
