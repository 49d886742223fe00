/*
 * Wraps a schedule filter-and-sort UI model in a parcelable, serializable widget that hands the
 * model and its three chip widgets to caller-supplied callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterChip.MSTScheduleFilterChipWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterShelterChip.MSTScheduleFilterShelterChipWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTScheduleFilterAndSortWidget(
    private val ui: MSTScheduleFilterAndSortUI,
): MFDWidget() {

    /**
     * The ui stays private, so callers reach its parts only through these callbacks, run in this
     * fixed order.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        filterUI: (MSTScheduleFilterChipWidget) -> Unit,
        departUI: (MSTScheduleFilterShelterChipWidget) -> Unit,
        arrivalUI: (MSTScheduleFilterShelterChipWidget) -> Unit,
    ) {
        selfUI(ui)
        filterUI(ui.filter)
        // Departure and arrival share one chip type, so only their parameter position tells them
        // apart.
        departUI(ui.departure)
        arrivalUI(ui.arrival)
    }
}
