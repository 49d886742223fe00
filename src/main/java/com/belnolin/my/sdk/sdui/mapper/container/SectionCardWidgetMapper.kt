package com.belnolin.my.sdk.sdui.mapper.container

import com.belnolin.my.sdk.sdui.dto.container.SectionCardWidgetDto
import com.belnolin.my.sdk.sdui.dto.container.SectionCardWidgetStyleDto
import com.belnolin.my.sdk.sdui.mapper.basic.toModel
import com.belnolin.my.sdk.sdui.mapper.composite.toModel
import com.belnolin.my.sdk.sdui.model.basic.TextWidgetModel
import com.belnolin.my.sdk.sdui.model.container.SectionCardWidgetModel
import com.belnolin.my.sdk.sdui.model.container.SectionCardWidgetStyleModel

/**
 * Maps [SectionCardWidgetDto] to [SectionCardWidgetModel]. Null items are
 * dropped; a missing title/style falls back to its empty default.
 */
internal fun SectionCardWidgetDto.toModel(): SectionCardWidgetModel {
    // A missing items list yields a card with no items rather than null. Null entries are skipped
    // and order is kept.
    return SectionCardWidgetModel(
        title = this.title?.toModel() ?: TextWidgetModel(),
        items = this.items.orEmpty().mapNotNull { it?.toModel() },
        style = this.style?.toModel() ?: SectionCardWidgetStyleModel()
    )
}

/**
 * Maps [SectionCardWidgetStyleDto] to [SectionCardWidgetStyleModel], preserving
 * nullability for all fields.
 */
internal fun SectionCardWidgetStyleDto.toModel(): SectionCardWidgetStyleModel {
    // All three fields are copied as given, and any field absent in the DTO stays null.
    return SectionCardWidgetStyleModel(
        backgroundColor = this.backgroundColor,
        borderRadius = this.borderRadius,
        padding = this.padding
    )
}
