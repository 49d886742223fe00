package com.belnolin.my.sdk.sdui.model.style

/**
 * All supported text decorations.
 * Unknown values gracefully fall back to [NONE].
 */
enum class TextDecoration(val rawValue: String) {
    NONE("none"),
    UNDERLINE("underline"),
    /**
     * The raw value is hyphenated, so "line_through" finds no match and becomes NONE.
     */
    LINE_THROUGH("line-through"),
    OVERLINE("overline");

    companion object {
        fun from(value: String?): TextDecoration =
            entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) } ?: NONE
    }
}
