/*
 * Push-notification receiver that, after the parent's handling, hands file cleanup for each intent
 * to its own single-task AsyncHelper.
 */
package com.zalnelin.bluebird.utils.clevertap

import android.content.Context
import android.content.Intent

import com.clevertap.android.sdk.pushnotification.CTPushNotificationReceiver

internal class CleverTapReceiver : CTPushNotificationReceiver() {

    companion object {
        private const val defaultValue: Int = 0
    }

    private val asyncHelper: AsyncHelper = AsyncHelper()

    /**
     * Each receiver instance starts its own executor here, before any onReceive call.
     */
    init {
        asyncHelper.startExecutor()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Cleanup needs both values; a null context or intent skips it without logging.
        if (context != null && intent != null) {
            asyncHelper.submitTask(
                    "PTPushNotificationReceiver#cleanUpFiles",
                    CleanUpFilesRunnable(context, intent)
            )
        }
    }
}
