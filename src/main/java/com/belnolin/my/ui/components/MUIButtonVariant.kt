package com.belnolin.my.ui.components

/**
 * Look of [MUIButton]: filled, outlined, or text only.
 */
enum class MUIButtonVariant {
    PRIMARY,
    OUTLINED,
    TEXT
}
