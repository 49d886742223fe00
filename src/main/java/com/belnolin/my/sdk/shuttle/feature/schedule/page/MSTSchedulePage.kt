/*
 * Models a schedule page that is read from JSON and parcelable, whose UI holds a toolbar, a
 * round-trip indicator and a departure-schedule widget, and hands each part to callbacks supplied
 * by the caller.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.page

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.roundTripIndicator.MSTRoundTripIndicatorWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleDeparture.MSTScheduleDepartureWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UI is private, so callers reach its widgets only through applyPageUI.
 */
@Parcelize
@Serializable
data class MSTSchedulePage(
    @SerialName("ui")
    private val ui: MSTSchedulePageUI,
) : MFDPage() {

    /**
     * All three widgets are required and have no defaults, so JSON missing any of these keys fails
     * to deserialize.
     */
    @Parcelize
    @Serializable
    data class MSTSchedulePageUI(
        @SerialName("toolbar")
        val toolbar: MFDToolbarWidget,
        @SerialName("round_trip_indicator")
        val roundTripIndicator: MSTRoundTripIndicatorWidget,
        @SerialName("schedule_departure")
        val scheduleDeparture: MSTScheduleDepartureWidget,
    ) : MFDViewUI()

    /**
     * Calls each callback exactly once, in a fixed order: the whole UI first, then toolbar,
     * indicator and departure.
     */
    fun applyPageUI(
        selfUI: (MFDViewUI) -> Unit,
        toolbarUI: (MFDToolbarWidget) -> Unit,
        roundTripIndicatorUI: (MSTRoundTripIndicatorWidget) -> Unit,
        scheduleDepartureUI: (MSTScheduleDepartureWidget) -> Unit,
    ) {
        ui.let {
            // The whole UI object goes to selfUI typed as MFDViewUI, before any child widget.
            selfUI(it)
            toolbarUI(it.toolbar)
            roundTripIndicatorUI(it.roundTripIndicator)
            scheduleDepartureUI(it.scheduleDeparture)
        }
    }
}
