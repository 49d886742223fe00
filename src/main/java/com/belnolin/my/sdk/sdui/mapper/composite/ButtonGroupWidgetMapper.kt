package com.belnolin.my.sdk.sdui.mapper.composite

import com.belnolin.my.sdk.sdui.dto.composite.ButtonGroupWidgetDto
import com.belnolin.my.sdk.sdui.mapper.basic.toModel
import com.belnolin.my.sdk.sdui.model.composite.ButtonGroupWidgetModel

/**
 * Maps [ButtonGroupWidgetDto] to [ButtonGroupWidgetModel]. Null buttons are
 * dropped, so a partial group still keeps its non-null buttons.
 */
internal fun ButtonGroupWidgetDto.toModel(): ButtonGroupWidgetModel {
    // A null list gives an empty group. Surviving buttons keep their order, so [b1, null, b2]
    // yields two buttons.
    return ButtonGroupWidgetModel(
        buttons = this.buttons.orEmpty().mapNotNull { it?.toModel() }
    )
}
