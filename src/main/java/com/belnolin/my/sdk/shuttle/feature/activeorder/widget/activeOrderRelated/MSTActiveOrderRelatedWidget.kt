/*
 * Holds a related order's data and its UI settings as one serializable, parcelable widget.
 * applyWidgetUI passes each part of the UI to its own callback, and navigation uses data.isHistory
 * to choose which page to open for the related order id.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderRelated

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.feature.activeorder.params.ActiveOrderPageParam
import com.belnolin.my.sdk.shuttle.feature.history.params.HistoryDetailPageParam
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTActiveOrderRelatedWidget(
    val data: MSTActiveOrderRelatedData,
    private val ui: MSTActiveOrderRelatedUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MSTActiveOrderRelatedUI) -> Unit,
        headerUI: (MFDTextUI) -> Unit,
        labelUI: (MFDLabelUI) -> Unit,
        statusUI: (MFDTextUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        facilitiesUI: (List<MFDImageUI>) -> Unit,
        actionButtonUI: (MFDButtonUI) -> Unit,
        dividerUI: (MFDViewUI) -> Unit
    ) {
        // The callbacks run in a fixed order: the whole UI first, then each part from header down
        // to divider.
        ui.apply {
            selfUI(this)
            headerUI(header)
            labelUI(label)
            statusUI(status)
            iconUI(icon)
            titleUI(title)
            descUI(desc)
            facilitiesUI(facilities)
            actionButtonUI(actionButton)
            dividerUI(divider)
        }
    }

    fun navigation(
        openActiveOrder: (ActiveOrderPageParam) -> Unit,
        openHistoryDetail: (HistoryDetailPageParam) -> Unit
    ) = with(data) {
        // Only one of the two callbacks runs per call. Both page params get the same
        // relatedOrderId after orZero.
        if (isHistory) {
            openHistoryDetail(HistoryDetailPageParam(relatedOrderId.orZero()))
        } else {
            openActiveOrder(ActiveOrderPageParam(relatedOrderId.orZero()))
        }
    }
}
