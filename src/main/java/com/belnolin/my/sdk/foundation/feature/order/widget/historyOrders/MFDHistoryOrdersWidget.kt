/*
 * Holds an order-history widget as a small data part, a flag for outstanding orders, and a UI part
 * listing order card widgets, and supports both kotlinx serialization and Android parceling.
 * Parceling writes the data part and then the UI part, and the creators read them back in that
 * same order, so the two sides must change together. applyWidgetUI gives the UI object and its
 * order list to caller-supplied callbacks.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.historyOrders

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard.MFDHistoryOrderCardWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDHistoryOrdersWidget(
    val data: MFDHistoryOrdersData,
    private val ui: MFDHistoryOrdersUI
) : MFDWidget() {

    /**
     * Exposes the card list while the ui property itself stays private.
     */
    val orders get() = ui.orders

    /**
     * Calls selfUI with the whole UI object first, then ordersUI with its card list, so callers
     * always receive both, in that order.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        ordersUI: (List<MFDHistoryOrderCardWidget>) -> Unit
    ) {
        selfUI(ui)
        ordersUI(orders)
    }

    @Serializable
    data class MFDHistoryOrdersData(
        @SerialName("has_outstanding")
        val hasOutstanding: Boolean
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as an int, 1 for true and 0 for false; the private constructor
            // reads any nonzero value back as true.
            dest.writeInt(if (hasOutstanding) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MFDHistoryOrdersData> {
            override fun createFromParcel(parcel: Parcel): MFDHistoryOrdersData {
                return MFDHistoryOrdersData(parcel)
            }

            override fun newArray(size: Int): Array<MFDHistoryOrdersData?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            hasOutstanding = parcel.readInt() != 0
        )
    }

    @Serializable
    data class MFDHistoryOrdersUI(
        val orders: List<MFDHistoryOrderCardWidget>
    ) :
        MFDViewUI() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the count before the cards so the reader knows how many follow; each card
            // then writes its own fields in list order.
            dest.writeInt(orders.size)
            orders.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<MFDHistoryOrdersUI> {
            override fun createFromParcel(parcel: Parcel): MFDHistoryOrdersUI {
                return MFDHistoryOrdersUI(parcel)
            }

            override fun newArray(size: Int): Array<MFDHistoryOrdersUI?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the count, then one card for each value in the range 1..count; a count of 3 reads
         * three cards, while a count of 0 gives the empty range 1..0 and an empty list.
         */
        private constructor(parcel: Parcel) : this(
            orders = (1..parcel.readInt())
                .map { MFDHistoryOrderCardWidget.CREATOR.createFromParcel(parcel) }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The data part goes before the UI part because createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MFDHistoryOrdersWidget> {
        override fun createFromParcel(parcel: Parcel): MFDHistoryOrdersWidget {
            return MFDHistoryOrdersWidget(
                MFDHistoryOrdersData.CREATOR.createFromParcel(parcel),
                MFDHistoryOrdersUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MFDHistoryOrdersWidget?> {
            return arrayOfNulls(size)
        }
    }
}
