package com.belnolin.my.rent.components

import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset

/**
 * Button configuration
 *
 * Defines the properties for a button including its text, click handler,
 * visual variant, and enabled state.
 *
 * @param text Button label text
 * @param onClick Callback invoked when button is clicked
 * @param variant Visual style variant
 * @param enabled Whether the button is enabled and can be clicked
 */
data class MRTButtonConfig(
    val text: String,
    val onClick: () -> Unit,
    val variant: ButtonWidgetPreset = ButtonWidgetPreset.PRIMARY,
    val enabled: Boolean = true
)
