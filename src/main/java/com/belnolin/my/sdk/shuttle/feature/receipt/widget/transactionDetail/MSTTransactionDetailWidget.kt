/*
 * A parcelable, serializable widget pairs transaction detail data with a private UI description
 * that callers reach only through the callbacks of applyWidgetUI.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTTransactionDetailWidget(
    val data: MSTTransactionDetailData,
    private val ui: MSTTransactionDetailUI
): MFDWidget() {

    /**
     * Calls each callback once, in order: the whole UI as a view UI, then its title text UI, then
     * its list of field items.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        transactionDetailTitleUI: (MFDTextUI) -> Unit,
        itemsUI: (List<MFDFieldWidget>) -> Unit
    ) {
        with(ui) {
            selfUI(this)
            transactionDetailTitleUI(this.transactionDetailTitle)
            itemsUI(this.items)
        }
    }
}
