/*
 * Wraps one serializable, parcelable UI model and hands its parts to caller-supplied callbacks:
 * the whole model as a view UI, then its depart and return titles as text UIs.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderRoundTripTab

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTUnpaidOrderRoundTripWidget(
    private val ui: MSTUnpaidOrderRoundTripUI,
) : MFDWidget() {
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        departTitleUI: (MFDTextUI) -> Unit,
        returnTitleUI: (MFDTextUI) -> Unit,
    ) {
        // Callbacks run in a fixed order, self then depart then return, so a caller's self styling
        // is applied before either title's.
        selfUI(ui)
        departTitleUI(ui.departTitle)
        returnTitleUI(ui.returnTitle)
    }
}
