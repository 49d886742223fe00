package com.belnolin.my.sdk.sdui.model

/**
 * Valid screen types in the SDUI specification.
 */
enum class MSDScreenType(val rawValue: String) {
    BOTTOM_SHEET("bottom_sheet"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Null or any string without an exact, case-sensitive match gives UNKNOWN.
         */
        fun from(value: String?): MSDScreenType =
            entries.firstOrNull { it.rawValue == value } ?: UNKNOWN
    }
}
