/*
 * Holds an MSTPassengerUI as a parcelable, serializable widget and lets a caller restyle its root
 * view and its number, icon, title and name parts in one call.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTPassengerWidget(val ui: MSTPassengerUI) : MFDWidget() {
    fun applyWidgetUI(
        selfUI: MFDViewUI.() -> Unit,
        numberUI: MFDTextUI.() -> Unit,
        iconUI: MFDImageUI.() -> Unit,
        titleUI: MFDTextUI.() -> Unit,
        nameUI: MFDTextUI.() -> Unit,
    ) {
        // Each block runs with its part as receiver through apply, root first, then number, icon,
        // title, name; the blocks act on the existing objects, and nothing is returned.
        ui.apply(selfUI)
        ui.number.apply(numberUI)
        ui.icon.apply(iconUI)
        ui.title.apply(titleUI)
        ui.name.apply(nameUI)
    }
}
