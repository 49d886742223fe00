/*
 * Wraps one serializable, parcelable schedule-and-refund-policy UI model and passes its parts to
 * caller-supplied callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.labelPolicy

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryScheduleAndRefundPolicyWidget(
    private val ui: MSTSummaryScheduleAndRefundPolicyUI
) : MFDWidget() {

    /**
     * Calls each callback exactly once, in order: the whole model, then its icon, then its list of
     * title text pieces.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        spannableTitleUI: (List<MFDTextUI>) -> Unit
    ) {
        // The model itself serves as the view-level UI.
        selfUI(ui)
        iconUI(ui.icon)
        spannableTitleUI(ui.spannableTitle)
    }
}
