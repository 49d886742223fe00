/*
 * Wraps a chip's UI description in a widget that can be parcelled and serialized, and hands each
 * part of it to render callbacks supplied by the caller. The description is private, so
 * applyWidgetUI is the only way to reach it.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterChip

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTScheduleFilterChipWidget(private val ui: MSTScheduleFilterChipUI) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        counterUI: (MFDLabelUI) -> Unit
    ) {
        // The chip's own UI is passed as MFDViewUI, so it must be a subtype of it. The callbacks
        // run in a fixed order: container, then icon, title and counter.
        selfUI.invoke(ui)
        iconUI.invoke(ui.icon)
        titleUI.invoke(ui.title)
        counterUI.invoke(ui.counter)
    }
}
