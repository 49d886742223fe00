/*
 * Wraps a departure-time filter UI model that can be parcelled and serialized, and passes its
 * parts to callbacks supplied by the caller.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.departuretime

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTFilterDepartureTimeWidget(private val ui: MSTFilterDepartureTimeUI) : MFDWidget() {
    /**
     * Each callback runs once and synchronously, in a fixed order: the whole model as view UI
     * first, then its title, then its list of chip widgets.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        itemsUI: (List<MSTFilterChipWidget>) -> Unit
    ) {
        selfUI(ui)
        titleUI(ui.title)
        itemsUI(ui.items)
    }
}
