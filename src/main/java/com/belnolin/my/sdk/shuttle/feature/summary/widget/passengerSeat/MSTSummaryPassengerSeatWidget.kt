/*
 * Wraps one passenger-seat UI model in a widget that can be parcelled and serialized.
 * applyWidgetUI lets callers style it by handing the model and each of its parts to a matching
 * lambda: icon, title, label, divider, then right title.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.passengerSeat

import android.os.Parcelable
import androidx.annotation.Keep
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class MSTSummaryPassengerSeatWidget(
    private val ui: MSTSummaryPassengerSeatUI
) : MFDWidget(), Parcelable {

    @Keep
    fun applyWidgetUI(
        selfUI: MFDViewUI.() -> Unit,
        iconUI: MFDImageUI.() -> Unit,
        titleUI: MFDTextUI.() -> Unit,
        labelUI: MFDLabelUI.() -> Unit,
        dividerUI: MFDViewUI.() -> Unit,
        rightTitleUI: MFDTextUI.() -> Unit
    ) {
        // The model itself is an MFDViewUI, so selfUI styles the whole container before any of its
        // parts are styled.
        selfUI(ui)
        iconUI(ui.icon)
        titleUI(ui.title)
        labelUI(ui.label)
        dividerUI(ui.divider)
        rightTitleUI(ui.rightTitle)
    }
}
