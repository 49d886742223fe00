/*
 * Pairs services data with a private UI part, which callers can reach only through applyWidgetUI,
 * where it is handed out in two callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryService.MSTSummaryServiceWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryServicesWidget(
    @SerialName("data")
    val data: MSTSummaryServicesData,
    @SerialName("ui")
    private val ui: MSTSummaryServicesUI,
) : MFDWidget() {
    /**
     * Calls selfUI with the whole UI object first, then serviceUI with its services list; neither
     * callback gets null here, since both values are non-null.
     */
    fun applyWidgetUI(selfUI: (MFDViewUI?) -> Unit, serviceUI: (List<MSTSummaryServiceWidget>?) -> Unit) {
        selfUI(ui)
        serviceUI(ui.services)
    }
}
