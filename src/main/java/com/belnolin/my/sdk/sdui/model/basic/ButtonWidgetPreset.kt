/*
 * Names the visual presets a button widget can use, each tied to its raw specification string.
 */
package com.belnolin.my.sdk.sdui.model.basic

/**
 * Visual preset for SDUI button widgets.
 */
enum class ButtonWidgetPreset(val rawValue: String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
    DANGER("danger"),
    OUTLINE("outline");

    companion object {
        /**
         * Matching ignores case, so "Danger" gives DANGER, while null or unmatched strings give
         * PRIMARY.
         */
        fun from(value: String?): ButtonWidgetPreset =
            entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) } ?: PRIMARY
    }
}
