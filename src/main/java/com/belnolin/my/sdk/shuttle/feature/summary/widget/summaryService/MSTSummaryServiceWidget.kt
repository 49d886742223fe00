/*
 * Couples a schedule detail with a private UI description for one service card, which callers can
 * reach only via applyWidgetUI. Because the class is parcelable and serializable, the schedule and
 * its styling can be written to a Parcel or serialized together.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryService

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServiceFooter.MSTSummaryServiceFooterWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryServiceWidget(
    val data: MSTScheduleDetail,
    private val ui: MSTSummaryServiceUI
) : MFDWidget()  {
    /**
     * Invokes every callback once, synchronously and in declaration order, beginning with the card
     * container; every callback parameter is non-nullable, so handlers receive no null here.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        labelUI: (MFDLabelUI) -> Unit,
        statusUI: (MFDTextUI) -> Unit,
        iconUI : (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        facilitiesUI : (List<MFDImageUI>) -> Unit,
        remainingFacilitiesUI : (MFDLabelUI) -> Unit,
        footerUI : (MSTSummaryServiceFooterWidget) -> Unit,
    ) {
        selfUI.invoke(ui)
        labelUI.invoke(ui.label)
        statusUI.invoke(ui.status)
        iconUI.invoke(ui.icon)
        titleUI.invoke(ui.title)
        descUI.invoke(ui.desc)
        // The facility icons arrive as one list, while remainingFacilities is a separate label, so
        // a handler receives both.
        facilitiesUI.invoke(ui.facilities)
        remainingFacilitiesUI.invoke(ui.remainingFacilities)
        footerUI.invoke(ui.footer)
    }
}
