/*
 * Holds a receipt's data together with a private UI model, serializes with kotlinx.serialization
 * and travels through Android parcels. Callers cannot read the UI model directly; applyWidgetUI
 * hands each of its sections to a caller-supplied callback instead. The parcel layout is the data
 * followed by the UI model, and CREATOR reads them back in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.MSTReceiptOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail.MSTPriceDetailWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail.MSTTransactionDetailWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.tripPurposeWidget.MSTReceiptTripPurposeWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTReceiptWidget(
    val data: MSTReceiptData,
    private val ui: MSTReceiptUI
) : MFDWidget() {

    /**
     * Passes the whole UI model to selfUI first, then each sub-section to its own callback in a
     * fixed order, so styling applied to the container happens before any child is styled.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        orderIdUI: (MSTReceiptOrderIdWidget) -> Unit,
        statusIconUI: (MFDImageUI) -> Unit,
        statusTitleUI: (MFDTextUI) -> Unit,
        statusDescUI: (MFDTextUI) -> Unit,
        priceUI: (MFDTextUI) -> Unit,
        priceDetailUI: (MSTPriceDetailWidget) -> Unit,
        infoIconUI: (MFDImageUI) -> Unit,
        infoTextUI: (MFDTextUI) -> Unit,
        transactionDetailUI: (MSTTransactionDetailWidget) -> Unit,
        tripPurposeWidgetUI: (MSTReceiptTripPurposeWidget) -> Unit
    ) {
        selfUI.invoke(ui)
        orderIdUI.invoke(ui.orderId)
        statusIconUI.invoke(ui.statusIcon)
        statusTitleUI.invoke(ui.statusTitle)
        statusDescUI.invoke(ui.statusDesc)
        priceUI.invoke(ui.price)
        priceDetailUI.invoke(ui.priceDetail)
        infoIconUI.invoke(ui.infoIcon)
        infoTextUI.invoke(ui.infoText)
        transactionDetailUI.invoke(ui.transactionDetail)
        tripPurposeWidgetUI.invoke(ui.tripPurposeWidget)
    }

    // Parcelable implementation
    override fun describeContents(): Int = 0

    /**
     * Each part writes itself in turn, data first and then UI; createFromParcel below must read in
     * exactly this order, or the UI bytes would be read as data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    /**
     * Both data and ui must be equal; the javaClass check rejects null and objects of any other
     * runtime class before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MSTReceiptWidget

        if (data != other.data) return false
        if (ui != other.ui) return false

        return true
    }

    /**
     * Combines the two field hashes with the usual multiplier 31, so objects that are equal under
     * equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + ui.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTReceiptWidget> {
            // Reads the data through the parcelize creator, then the UI through its own CREATOR,
            // mirroring the write order in writeToParcel.
            override fun createFromParcel(parcel: Parcel): MSTReceiptWidget = MSTReceiptWidget(
                parcelableCreator<MSTReceiptData>().createFromParcel(parcel),
                MSTReceiptUI.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<MSTReceiptWidget?> = arrayOfNulls(size)
        }
    }
}
