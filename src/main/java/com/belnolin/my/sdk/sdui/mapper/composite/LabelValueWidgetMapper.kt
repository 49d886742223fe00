package com.belnolin.my.sdk.sdui.mapper.composite

import com.belnolin.my.sdk.sdui.dto.composite.LabelValueWidgetDto
import com.belnolin.my.sdk.sdui.dto.composite.LabelValueWidgetStyleDto
import com.belnolin.my.sdk.sdui.mapper.basic.toModel
import com.belnolin.my.sdk.sdui.model.composite.LabelValueWidgetModel
import com.belnolin.my.sdk.sdui.model.composite.LabelValueWidgetStyleModel
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel

/**
 * Maps [LabelValueWidgetDto] to [LabelValueWidgetModel]. Missing label/value
 * fall back to an empty [TextWidgetModel] and missing style to the empty default.
 */
internal fun LabelValueWidgetDto.toModel(): LabelValueWidgetModel {
    // Label and value default independently, so a missing label never drops the value.
    return LabelValueWidgetModel(
        label = this.label?.toModel() ?: TextWidgetModel(),
        value = this.value?.toModel() ?: TextWidgetModel(),
        style = this.style?.toModel() ?: LabelValueWidgetStyleModel()
    )
}

/**
 * Maps [LabelValueWidgetStyleDto] to [LabelValueWidgetStyleModel], preserving
 * nullability for all fields.
 */
internal fun LabelValueWidgetStyleDto.toModel(): LabelValueWidgetStyleModel {
    // Every field stays nullable here. padding and the per-axis paddings are copied together, with
    // no precedence applied.
    return LabelValueWidgetStyleModel(
        backgroundColor = this.backgroundColor,
        borderRadius = this.borderRadius,
        padding = this.padding,
        paddingVertical = this.paddingVertical,
        paddingHorizontal = this.paddingHorizontal
    )
}
