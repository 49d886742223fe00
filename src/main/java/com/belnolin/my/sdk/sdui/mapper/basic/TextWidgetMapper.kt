/*
 * Converts text DTOs into text models, replacing missing text, spans and styles with defaults. The
 * widget and span mappers both send any present style through the style mapper, so the same
 * typography rules apply to the whole text and to each span.
 */
package com.belnolin.my.sdk.sdui.mapper.basic

import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.sdui.dto.basic.TextWidgetDto
import com.belnolin.my.sdk.sdui.dto.basic.TextWidgetSpanDto
import com.belnolin.my.sdk.sdui.dto.basic.TextWidgetStyleDto
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetSpanModel
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetStyleModel
import com.belnolin.my.sdk.sdui.model.style.FontStyle
import com.belnolin.my.sdk.sdui.model.style.FontWeight
import com.belnolin.my.sdk.sdui.model.style.TextAlign
import com.belnolin.my.sdk.sdui.model.style.TextDecoration

/**
 * Maps [TextWidgetDto] to [TextWidgetModel]. Null spans are dropped.
 */
internal fun TextWidgetDto.toModel(): TextWidgetModel {
    // A null text becomes an empty string and a null span list becomes an empty list, so the model
    // never carries null text or spans.
    return TextWidgetModel(
        text = this.text.orEmpty(),
        textSpans = this.textSpans.orEmpty().mapNotNull { it?.toModel() },
        style = this.style?.toModel() ?: TextWidgetStyleModel(),
        visible = this.visible.orTrue(),
        enabled = this.enabled.orTrue()
    )
}

/**
 * Maps [TextWidgetSpanDto] to [TextWidgetSpanModel].
 * Handles spans with missing style by falling back to the default style.
 */
internal fun TextWidgetSpanDto.toModel(): TextWidgetSpanModel {
    // A span whose text is null keeps its place with empty text. Only null span entries are
    // dropped, and that happens in the widget mapper.
    return TextWidgetSpanModel(
        text = this.text.orEmpty(),
        style = this.style?.toModel() ?: TextWidgetStyleModel()
    )
}

/**
 * Maps [TextWidgetStyleDto] to [TextWidgetStyleModel], resolving typography
 * enums via their `from()` factories.
 */
internal fun TextWidgetStyleDto.toModel(): TextWidgetStyleModel {
    // Colour, size, family, line height, letter spacing and maxLines are copied unchanged, nulls
    // included.
    return TextWidgetStyleModel(
        fontWeight = FontWeight.from(this.fontWeight),
        fontStyle = FontStyle.from(this.fontStyle),
        textDecoration = TextDecoration.from(this.textDecoration),
        textColor = this.textColor,
        textAlign = TextAlign.from(this.textAlign),
        fontSize = this.fontSize,
        fontFamily = this.fontFamily,
        lineHeight = this.lineHeight,
        letterSpacing = this.letterSpacing,
        maxLines = this.maxLines
    )
}
