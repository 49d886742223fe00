/*
 * Holds the content of one receipt screen: it is read from JSON through kotlinx.serialization and
 * passed between Android components as a Parcel. writeToParcel has each of the ten child widgets
 * write itself in declaration order, and CREATOR rebuilds them by reading the same slots in the
 * same order. The two sequences must stay in step, because the parcel carries no field names or
 * type tags.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.receiptWidget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.MSTReceiptOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.priceDetail.MSTPriceDetailWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail.MSTTransactionDetailWidget
import com.belnolin.my.sdk.shuttle.feature.receipt.widget.tripPurposeWidget.MSTReceiptTripPurposeWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from the SerialName values, so transactionDetail is read from
 * "transaction_detail_title". price has no annotation, so its key is "price".
 */
@Serializable
data class MSTReceiptUI(
    @SerialName("order_id") val orderId: MSTReceiptOrderIdWidget,
    @SerialName("status_icon") val statusIcon: MFDImageUI,
    @SerialName("status_title") val statusTitle: MFDTextUI,
    @SerialName("status_desc") val statusDesc: MFDTextUI,
    val price: MFDTextUI,
    @SerialName("price_detail") val priceDetail: MSTPriceDetailWidget,
    @SerialName("info_icon") val infoIcon: MFDImageUI,
    @SerialName("info_text") val infoText: MFDTextUI,
    @SerialName("transaction_detail_title") val transactionDetail: MSTTransactionDetailWidget,
    @SerialName("trip_purpose_widget") val tripPurposeWidget: MSTReceiptTripPurposeWidget,
) : MFDViewUI() {
    /**
     * Returning 0 declares no special object kinds for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Children write back to back, with no null markers, so every field must be non-null.
        // Adding or reordering a field means changing createFromParcel as well.
        orderId.writeToParcel(dest, flags)
        statusIcon.writeToParcel(dest, flags)
        statusTitle.writeToParcel(dest, flags)
        statusDesc.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
        priceDetail.writeToParcel(dest, flags)
        infoIcon.writeToParcel(dest, flags)
        infoText.writeToParcel(dest, flags)
        transactionDetail.writeToParcel(dest, flags)
        tripPurposeWidget.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for a
         * class's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTReceiptUI> = object : Parcelable.Creator<MSTReceiptUI> {
            override fun createFromParcel(source: Parcel): MSTReceiptUI {
                // Fields are read in exactly the order writeToParcel wrote them. parcelableCreator
                // fetches the CREATOR of the named type, and the MFD types supply their own
                // CREATOR.
                return MSTReceiptUI(
                    orderId = parcelableCreator<MSTReceiptOrderIdWidget>().createFromParcel(source),
                    statusIcon = MFDImageUI.CREATOR.createFromParcel(source),
                    statusTitle = MFDTextUI.CREATOR.createFromParcel(source),
                    statusDesc = MFDTextUI.CREATOR.createFromParcel(source),
                    price = MFDTextUI.CREATOR.createFromParcel(source),
                    priceDetail = parcelableCreator<MSTPriceDetailWidget>().createFromParcel(source),
                    infoIcon = MFDImageUI.CREATOR.createFromParcel(source),
                    infoText = MFDTextUI.CREATOR.createFromParcel(source),
                    transactionDetail = parcelableCreator<MSTTransactionDetailWidget>().createFromParcel(source),
                    tripPurposeWidget = parcelableCreator<MSTReceiptTripPurposeWidget>().createFromParcel(source),
                )
            }

            // Returns an array of nulls for Parcel to fill when it reads typed arrays.
            override fun newArray(size: Int): Array<MSTReceiptUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
