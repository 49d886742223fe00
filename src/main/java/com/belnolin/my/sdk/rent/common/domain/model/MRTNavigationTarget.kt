package com.belnolin.my.sdk.rent.common.domain.model

/**
 * Navigation target
 */
enum class MRTNavigationTarget(val type: String) {
    NONE("none"),
    PAGE("page"),
    SHEET("sheet"),
    WEBVIEW("webview"),
    WEBVIEW_SHEET("webview_sheet"),
    BROWSER("browser"),
    APP("app"),
    DEEPLINK("deeplink"),
    SHARE("share"),
    CALL("call");

    companion object {

        /**
         * Find navigation target from string
         *
         * @param type Type string
         * @return The Navigation target
         */
        fun fromString(type: String): MRTNavigationTarget {
            // Matching ignores case, so "WebView" gives WEBVIEW. Any unmatched string, including
            // an empty one, falls back to NONE rather than throwing.
            return entries.find {
                it.type.equals(type, true)
            } ?: NONE
        }
    }
}
