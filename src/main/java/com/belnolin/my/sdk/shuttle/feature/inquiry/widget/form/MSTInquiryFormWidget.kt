/*
 * Wraps an inquiry form's data and UI configuration as a parcelable, serializable widget, and
 * hands each part of that configuration to a caller's callback for styling.
 */
package com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.area.MSTInquiryAreaWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.schedule.MSTInquiryScheduleWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTInquiryFormWidget(
    private val data: MSTInquiryFormData,
    private val ui: MSTInquiryFormUI
) : MFDWidget() {

    /**
     * Callbacks run in a fixed order: the form itself, then area, schedule, passenger, service and
     * button. Because ui is passed straight to selfUI, MSTInquiryFormUI must itself be an
     * MFDViewUI.
     */
    fun applyWidgetUI(
        selfUI: ((MFDViewUI) -> Unit),
        areaUI: ((MSTInquiryAreaWidget) -> Unit),
        scheduleUI: ((MSTInquiryScheduleWidget) -> Unit),
        passengerUI: ((MFDFormFieldWidget) -> Unit),
        serviceUI: ((MFDFormFieldWidget) -> Unit),
        buttonUI: ((MFDButtonUI) -> Unit)
    ) {
        ui.let {
            selfUI(it)
            areaUI(it.area)
            scheduleUI(it.schedule)
            passengerUI(it.passenger)
            serviceUI(it.service)
            buttonUI(it.button)
        }
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
