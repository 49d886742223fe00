package com.belnolin.my.sdk.sdui.model.style

/**
 * All supported font weights.
 * Unknown values gracefully fall back to [NORMAL].
 */
enum class FontWeight(val rawValue: String) {
    NORMAL("normal"),
    BOLD("bold"),
    LIGHT("light"),
    MEDIUM("medium"),
    /**
     * The raw value has no hyphen, so "semi-bold" falls back to NORMAL.
     */
    SEMIBOLD("semibold"),
    THIN("thin");

    companion object {
        fun from(value: String?): FontWeight =
            entries.firstOrNull { it.rawValue.equals(value, ignoreCase = true) } ?: NORMAL
    }
}
