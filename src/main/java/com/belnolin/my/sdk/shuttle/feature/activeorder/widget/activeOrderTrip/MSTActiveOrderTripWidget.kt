/*
 * A parcelable, serializable widget model pairing active-order trip data with a private UI
 * description. Callers cannot read the UI directly and instead receive it and its parts through
 * applyWidgetUI callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderTrip

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTActiveOrderTripWidget(
    val data: MSTActiveOrderTripData,
    private val ui: MSTActiveOrderTripUI
): MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MSTActiveOrderTripUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        timeUI: (MFDTextUI) -> Unit,
        dateUI: (MFDTextUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        mapButtonUI: (MFDButtonUI) -> Unit
    ) {
        // Each callback runs once, synchronously, in a fixed order: the whole UI first, then icon,
        // time, date, title and map button.
        ui.apply {
            selfUI(this)
            iconUI(icon)
            timeUI(time)
            dateUI(date)
            titleUI(title)
            mapButtonUI(mapButton)
        }
    }
}
