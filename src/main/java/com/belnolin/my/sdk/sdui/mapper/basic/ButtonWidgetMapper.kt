package com.belnolin.my.sdk.sdui.mapper.basic

import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.sdui.dto.basic.ButtonWidgetActionDto
import com.belnolin.my.sdk.sdui.dto.basic.ButtonWidgetDto
import com.belnolin.my.sdk.sdui.dto.basic.ButtonWidgetStyleDto
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetActionModel
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetPreset
import com.belnolin.my.sdk.sdui.model.basic.ButtonWidgetStyleModel
import com.belnolin.my.sdk.sdui.model.basic.MSDButtonWidgetModel
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel

/**
 * Maps [ButtonWidgetDto] to [MSDButtonWidgetModel].
 */
internal fun ButtonWidgetDto.toModel(): MSDButtonWidgetModel {
    // Each nested DTO that is null is replaced by its model's no-arg default, so the button model
    // never holds a null text, action or style.
    return MSDButtonWidgetModel(
        preset = ButtonWidgetPreset.from(this.preset),
        text = this.text?.toModel() ?: TextWidgetModel(),
        action = this.action?.toModel() ?: ButtonWidgetActionModel(),
        style = this.style?.toModel() ?: ButtonWidgetStyleModel(),
        visible = this.visible.orTrue(),
        enabled = this.enabled.orTrue()
    )
}

/**
 * Maps [ButtonWidgetActionDto] to [ButtonWidgetActionModel].
 */
internal fun ButtonWidgetActionDto.toModel(): ButtonWidgetActionModel {
    // type is passed through unchanged, and payload keeps its entries whose key and value are both
    // set. A missing action object is defaulted by the caller, not here.
    return ButtonWidgetActionModel(
        type = this.type,
        payload = this.payload?.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }?.toMap()
    )
}

/**
 * Maps [ButtonWidgetStyleDto] to [ButtonWidgetStyleModel], preserving
 * nullability for all fields.
 */
internal fun ButtonWidgetStyleDto.toModel(): ButtonWidgetStyleModel {
    // Values pass through with no defaults or range checks. Padding and the per-axis paddings are
    // kept side by side; which one wins is not decided here.
    return ButtonWidgetStyleModel(
        backgroundColor = this.backgroundColor,
        borderColor = this.borderColor,
        borderWidth = this.borderWidth,
        borderRadius = this.borderRadius,
        paddingVertical = this.paddingVertical,
        paddingHorizontal = this.paddingHorizontal,
        padding = this.padding
    )
}
