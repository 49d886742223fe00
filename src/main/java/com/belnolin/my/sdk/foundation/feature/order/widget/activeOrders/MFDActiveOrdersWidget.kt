/*
 * Holds a list of active order card widgets in an internal UI holder that can be parcelled and
 * serialized, exposes the list read-only, and passes the holder and its list to caller callbacks.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.activeOrders

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Widget that shows the list of active orders.
 */
@Parcelize
@Serializable
public data class MFDActiveOrdersWidget internal constructor(private val ui: MFDActiveOrdersUI) :
    MFDWidget(), Parcelable {

    /**
     * Reads straight through to the holder, so it matches what applyWidgetUI passes to ordersUI.
     */
    public val orders: List<MFDActiveOrderCardWidget>
        get() = ui.orders

    @Parcelize
    @Serializable
    internal data class MFDActiveOrdersUI(
        val orders: List<MFDActiveOrderCardWidget>
    ) : MFDViewUI(), Parcelable

    /**
     * Calls selfUI with the whole holder first, then ordersUI with that holder's order list.
     */
    public fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        ordersUI: (List<MFDActiveOrderCardWidget>) -> Unit
    ) {
        val ui = this.ui
        selfUI(ui)
        ordersUI(ui.orders)
    }
}
