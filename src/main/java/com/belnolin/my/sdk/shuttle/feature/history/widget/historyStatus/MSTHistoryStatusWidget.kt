/*
 * Pairs history-status data with a private UI description in a widget that can be parcelled and
 * serialized; callers style that UI only through applyWidgetUI.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTHistoryStatusWidget(
    val data: MSTHistoryStatusData,
    private val ui: MSTHistoryStatusUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: MFDViewUI.() -> Unit,
        titleUI: MFDTextUI.() -> Unit,
        priceUI: MFDTextUI.() -> Unit,
        statusUI: MFDLabelUI.() -> Unit,
        linkUI: MFDTextUI.() -> Unit
    ) {
        ui.apply {
            // selfUI receives ui itself, so MSTHistoryStatusUI must be an MFDViewUI; the other
            // four lambdas then run on the title, price, status and link parts, in that order.
            selfUI.invoke(this)
            titleUI.invoke(title)
            priceUI.invoke(price)
            statusUI.invoke(status)
            linkUI.invoke(link)
        }
    }
}
