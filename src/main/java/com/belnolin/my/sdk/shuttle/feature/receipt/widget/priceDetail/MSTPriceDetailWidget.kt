/*
 * Pairs price-detail data with a private UI description that callers can reach only through
 * applyWidgetUI callbacks, so they never touch the UI object directly.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTPriceDetailWidget(
    val data: MSTPriceDetailData,
    private val ui: MSTPriceDetailUI
) : MFDWidget() {

    /**
     * Calls the three callbacks right away, in a fixed order: the whole widget UI, then the item
     * fields, then the total field.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        itemsUI: (List<MFDFieldWidget>) -> Unit,
        totalUI: (MFDFieldWidget) -> Unit,
    ) {
        selfUI(ui)
        itemsUI(ui.items)
        totalUI(ui.total)
    }
}
