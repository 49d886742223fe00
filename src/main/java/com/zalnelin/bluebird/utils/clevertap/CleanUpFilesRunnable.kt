package com.zalnelin.bluebird.utils.clevertap

import android.content.Context
import android.content.Intent
import java.io.File

/**
 * Removes the image files kept for one push notification once its receiver has run. They sit in
 * the cache's push_templates folder, named after the notification's push id (the wzrk_pid extra).
 */
internal class CleanUpFilesRunnable(
    private val context: Context,
    private val intent: Intent
) : Runnable {

    override fun run() {
        val pushId = intent.extras?.get(PUSH_ID_KEY)?.toString()
        if (pushId.isNullOrBlank()) return
        File(context.cacheDir, FOLDER).listFiles { file -> file.name.startsWith(pushId) }
            ?.forEach { it.delete() }
    }

    companion object {
        const val FOLDER = "push_templates"
        const val PUSH_ID_KEY = "wzrk_pid"
    }
}
