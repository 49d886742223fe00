package com.belnolin.my.sdk.sdui.model

/**
 * Canonical widget type identifiers from the SDUI specification.
 */
enum class MSDWidgetType(val rawValue: String) {
    TEXT_WIDGET("text_widget"),
    BUTTON_WIDGET("button_widget"),
    BUTTON_GROUP_WIDGET("button_group_widget"),
    SECTION_CARD_WIDGET("section_card_widget"),
    LABEL_VALUE_WIDGET("label_value_widget"),
    UNKNOWN("unknown");

    /**
     * An empty companion lets extensions be called on MSDWidgetType itself, such as
     * MSDWidgetType.from.
     */
    companion object
}
