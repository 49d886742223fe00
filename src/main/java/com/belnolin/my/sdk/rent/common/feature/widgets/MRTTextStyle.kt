/*
 * Resolves a style string to a text style, ignoring case and falling back to NORMAL for unknown
 * strings.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

enum class MRTTextStyle(val type: String) {
    BOLD("bold"),
    ITALIC("italic"),
    NORMAL("normal");

    companion object {
        fun fromString(type: String): MRTTextStyle = MRTTextStyle.entries.firstOrNull {
            it.type.equals(type, true)
        } ?: NORMAL
    }
}
