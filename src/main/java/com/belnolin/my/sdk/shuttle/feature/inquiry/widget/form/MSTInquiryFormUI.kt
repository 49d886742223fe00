package com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.area.MSTInquiryAreaWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.schedule.MSTInquiryScheduleWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * UI model of the shuttle inquiry form.
 */
@Parcelize
@Serializable
data class MSTInquiryFormUI(
    val area: MSTInquiryAreaWidget,
    val schedule: MSTInquiryScheduleWidget,
    val passenger: MFDFormFieldWidget,
    val service: MFDFormFieldWidget,
    val button: MFDButtonUI
) : MFDViewUI()
