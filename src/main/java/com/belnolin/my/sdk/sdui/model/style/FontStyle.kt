package com.belnolin.my.sdk.sdui.model.style

/**
 * All supported font styles.
 * Unknown values gracefully fall back to [NORMAL].
 */
enum class FontStyle(val rawValue: String) {
    NORMAL("normal"),
    ITALIC("italic"),
    OBLIQUE("oblique");

    companion object {
        /**
         * Matching ignores case, and null or unknown input yields NORMAL.
         */
        fun from(value: String?): FontStyle =
            entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) } ?: NORMAL
    }
}
