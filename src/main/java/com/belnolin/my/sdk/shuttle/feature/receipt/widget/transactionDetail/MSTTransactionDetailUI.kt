/*
 * Holds a transaction-detail block, a title text plus a list of field widgets, read from JSON
 * under the keys "transaction_detail_title" and "items" and also passed through Android Parcels.
 * writeToParcel writes the title, then the item count, then each item, and CREATOR reads them back
 * in exactly that order, so the two sides must change together.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTTransactionDetailUI(
    @SerialName("transaction_detail_title")
    val transactionDetailTitle: MFDTextUI,
    @SerialName("items")
    val items: List<MFDFieldWidget>
) : MFDViewUI() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            transactionDetailTitle.writeToParcel(this, flags)
            // The count lets the reader know how many items follow, so two items are written as
            // the int 2 followed by two item records.
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTTransactionDetailUI> {
            override fun createFromParcel(parcel: Parcel): MSTTransactionDetailUI {
                val transactionDetailTitle = MFDTextUI.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                // A count of zero gives an empty list and the loop below does not run.
                val items = ArrayList<MFDFieldWidget>(size)
                repeat(size) {
                    items.add(MFDFieldWidget.CREATOR.createFromParcel(parcel))
                }
                return MSTTransactionDetailUI(
                    transactionDetailTitle = transactionDetailTitle,
                    items = items
                )
            }

            override fun newArray(size: Int): Array<MSTTransactionDetailUI?> = arrayOfNulls(size)
        }
    }

}
