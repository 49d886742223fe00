/*
 * Hands the parts of a serializable, parcelable schedule UI model to caller-supplied callbacks, so
 * callers can render each piece while the model itself stays private.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.widget.schedule

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.toggle.MFDToggleWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTInquiryScheduleWidget(
    private val ui: MSTInquiryScheduleUI,
) : MFDWidget() {

    /**
     * Calls each callback once per call, in a fixed order: the whole UI, depart field, divider,
     * return field and then the round-trip toggle.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        departScheduleUI: (MFDFormFieldWidget) -> Unit,
        dividerUI: (MFDViewUI) -> Unit,
        returnScheduleUI: (MFDFormFieldWidget) -> Unit,
        roundTripToggleUI: (MFDToggleWidget) -> Unit
    ) {
        ui.apply {
            // The model itself is passed as the container's MFDViewUI before its children.
            selfUI(this)

            departScheduleUI(departSchedule)
            dividerUI(divider)
            returnScheduleUI(returnSchedule)
            roundTripToggleUI(roundTripToggle)
        }
    }
}
