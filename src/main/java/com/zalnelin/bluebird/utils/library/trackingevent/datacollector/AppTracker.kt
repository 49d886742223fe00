/*
 * Reports a hard-coded app version plus the app language that LocaleHelper returns for this
 * context.
 */
package com.zalnelin.bluebird.utils.library.trackingevent.datacollector

import android.content.Context
import com.zalnelin.bluebird.utils.LocaleHelper

class AppTracker(
    private val context: Context
) {

    fun getAppData(): AppData {
        var lang = LocaleHelper.retrieveAppLanguage(context, "in")
        // Whatever the source, an "in" result is reported as "id" instead.
        if (lang == "in") {
            lang = "id"
        }
        return AppData(version = "6.26.1", language = lang)
    }
    data class AppData(
        var version: String = "",
        var language: String = ""
    )
}
