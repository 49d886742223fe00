/*
 * Holds the outstanding-orders screen state (banner and check-all flags, the check-all label, the
 * order list and the bottom widget) and either hands it to UI callbacks or moves it through an
 * Android Parcel. applyWidgetUI pushes each value to its callback. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with the order list preceded
 * by its count.
 */
package com.belnolin.my.sdk.order.outstanding_orders.feature

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import unnamed.MOROutstandingOrdersBottomView
import kotlinx.parcelize.parcelableCreator

/**
 * Configuration for the MOR Outstanding Orders Page.
 */
data class MOROutstandingOrdersPage(
    var warningBannerVisibility: Boolean,
    var failedBannerVisibility: Boolean,
    val checkAllText: String,
    var isCheckAllChecked: Boolean,
    var isCheckAllVisibility: Boolean,
    var outstandingOrders: List<MOROutstanding> = emptyList(),
    val bottomWidget: MOROutstandingOrdersBottomView
) : Parcelable {

    /**
     * Passes each configured value to its UI callback.
     */
    fun applyWidgetUI(
        warningBannerVisibilityUI: (Boolean) -> Unit,
        failedBannerVisibilityUI: (Boolean) -> Unit,
        checkAllTextUI: (String) -> Unit,
        isCheckAllCheckedUI: (Boolean) -> Unit,
        isCheckAllVisibilityUI: (Boolean) -> Unit,
        outstandingOrdersUI: (List<MOROutstanding>) -> Unit,
        bottomWidgetUI: (MOROutstandingOrdersBottomView) -> Unit
    ) {
        // Each callback runs once, synchronously, in field order.
        warningBannerVisibilityUI(warningBannerVisibility)
        failedBannerVisibilityUI(failedBannerVisibility)
        checkAllTextUI(checkAllText)
        isCheckAllCheckedUI(isCheckAllChecked)
        isCheckAllVisibilityUI(isCheckAllVisibility)
        outstandingOrdersUI(outstandingOrders)
        bottomWidgetUI(bottomWidget)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (warningBannerVisibility) 1 else 0)
        dest.writeInt(if (failedBannerVisibility) 1 else 0)
        dest.writeString(checkAllText)
        dest.writeInt(if (isCheckAllChecked) 1 else 0)
        dest.writeInt(if (isCheckAllVisibility) 1 else 0)
        // The count goes first so the reader knows how many orders follow; an empty list writes
        // only 0.
        dest.writeInt(outstandingOrders.size)
        outstandingOrders.forEach { it.writeToParcel(dest, flags) }
        // Written last to match the reader, which rebuilds the widget through its CREATOR after
        // the orders.
        bottomWidget.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MOROutstandingOrdersPage> {
        override fun createFromParcel(parcel: Parcel) = MOROutstandingOrdersPage(
            warningBannerVisibility = parcel.readInt() != 0,
            failedBannerVisibility = parcel.readInt() != 0,
            checkAllText = parcel.readString()!!,
            isCheckAllChecked = parcel.readInt() != 0,
            isCheckAllVisibility = parcel.readInt() != 0,
            outstandingOrders = parcel.readInt().let { size ->
                ArrayList<MOROutstanding>(size).apply {
                    // Orders are read back in the order they were written, so a stored size of 2
                    // gives two reads.
                    repeat(size) {
                        add(parcelableCreator<MOROutstanding>().createFromParcel(parcel))
                    }
                }
            },
            bottomWidget = MOROutstandingOrdersBottomView.CREATOR.createFromParcel(parcel),
        )

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<MOROutstandingOrdersPage?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MOROutstandingOrdersPage> = Creator()
    }
}
