/*
 * Converts server-driven widget models (text, text span, button and label-value) into MFD UI
 * objects. Each converter returns null when its receiver is null. Text and span colors fall back
 * to black. The button and field converters reuse the text converter for their nested text. Style
 * values such as color, border and radius are copied only when present, so the UI object keeps its
 * own defaults otherwise.
 */
package com.belnolin.my.sdk.foundation.feature.mapper

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColor
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDColorUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDCornerRadius
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextSpanUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextStyle
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import com.belnolin.my.sdk.sdui.model.basic.MSDButtonWidgetModel
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetSpanModel
import com.belnolin.my.sdk.sdui.model.composite.LabelValueWidgetModel
import com.belnolin.my.sdk.sdui.model.style.FontStyle
import com.belnolin.my.sdk.sdui.model.style.FontWeight

fun TextWidgetModel?.asMFDTextUI(): MFDTextUI? {
    if (this == null) return null
    return MFDTextUI(
        this.text,
        MFDColorUI(
            style.textColor ?: MFDColor.BLACK.hex
        ),
        when {
            // Bold is checked before italic, so a style that is both bold and italic maps to BOLD
            // and the italic is lost.
            this.style.fontWeight == FontWeight.BOLD -> MFDTextStyle.BOLD
            this.style.fontStyle == FontStyle.ITALIC -> MFDTextStyle.ITALIC
            else -> MFDTextStyle.NORMAL
        },
        this.textSpans.mapNotNull { it.asMFDTextSpanUI() },
    ).apply {
        // Visibility and enabled state are set on the built object after construction; spans get
        // neither.
        this.isVisible = this@asMFDTextUI.visible
        this.isEnable = this@asMFDTextUI.enabled
    }
}

/**
 * Uses the same color fallback and bold-over-italic rule as asMFDTextUI, but carries no visibility
 * or enabled flags.
 */
fun TextWidgetSpanModel?.asMFDTextSpanUI(): MFDTextSpanUI? {
    if (this == null) return null
    return MFDTextSpanUI(
        this.text,
        MFDColorUI(
            style.textColor ?: MFDColor.BLACK.hex
        ),
        when {
            this.style.fontWeight == FontWeight.BOLD -> MFDTextStyle.BOLD
            this.style.fontStyle == FontStyle.ITALIC -> MFDTextStyle.ITALIC
            else -> MFDTextStyle.NORMAL
        },
    )
}

fun MSDButtonWidgetModel?.asMFDButtonUI(): MFDButtonUI? {
    if (this == null) return null
    return when (this.preset) {
        // Preset buttons are built from the plain text string only. Text styling, visibility,
        // enabled state and style overrides from the model are not applied on these three
        // branches.
        ButtonWidgetPreset.PRIMARY -> MFDButtonUI.primary(this.text.text)
        ButtonWidgetPreset.SECONDARY -> MFDButtonUI.secondary(this.text.text)
        ButtonWidgetPreset.OUTLINE -> MFDButtonUI.outline(this.text.text)
        else -> MFDButtonUI(
            this.text.asMFDTextUI() ?: MFDTextUI.empty(),
            null,
            null,
        ).apply {
            // Other presets use the fully mapped text (empty text if mapping gives null), then
            // copy the flags and any style values that are set.
            this.isVisible = this@asMFDButtonUI.visible
            this.isEnable = this@asMFDButtonUI.enabled
            this@asMFDButtonUI.style.backgroundColor?.let {
                this.backgroundColor = MFDColorUI(it)
            }
            this@asMFDButtonUI.style.borderColor?.let {
                this.borderColor = MFDColorUI(it)
            }
            this@asMFDButtonUI.style.borderWidth?.let {
                this.borderWidth = it.toInt().toDouble()
            }
            this@asMFDButtonUI.style.borderRadius?.let {
                val radius = it.toInt().toDouble()
                // One radius is applied to all four corners, e.g. a radius of 8 gives (8.0, 8.0,
                // 8.0, 8.0).
                this.cornerRadius = MFDCornerRadius(radius, radius, radius, radius)
            }
        }
    }
}

fun LabelValueWidgetModel?.asMFDFieldWidget(): MFDFieldWidget? {
    if (this == null) return null
    // Missing label or value is replaced by an empty, hidden text
    val label = this.label.asMFDTextUI() ?: MFDTextUI.empty().apply { isVisible = false }
    val value = this.value.asMFDTextUI() ?: MFDTextUI.empty().apply { isVisible = false }
    return MFDFieldWidget(
        ui = MFDFieldUI(
            label,
            null,
            null,
            value,
            null,
            null,
        ).apply {
            // Only background color and corner radius are taken from the widget style, and each is
            // applied only when non-null.
            this@asMFDFieldWidget.style.backgroundColor?.let {
                this.backgroundColor = MFDColorUI(it)
            }
            this@asMFDFieldWidget.style.borderRadius?.let {
                val radius = it.toInt().toDouble()
                this.cornerRadius = MFDCornerRadius(radius, radius, radius, radius)
            }
        }
    )
}
