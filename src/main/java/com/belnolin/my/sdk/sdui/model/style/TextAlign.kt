package com.belnolin.my.sdk.sdui.model.style

/**
 * All supported text alignments.
 * Unknown values gracefully fall back to [LEFT].
 */
enum class TextAlign(val rawValue: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    JUSTIFY("justify"),
    START("start"),
    END("end");

    companion object {
        /**
         * START and END stay distinct from LEFT and RIGHT; null or unmatched input gives LEFT.
         */
        fun from(value: String?): TextAlign =
            entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) } ?: LEFT
    }
}
