/*
 * Holds the display strings for a payment summary together with a list of item widgets, and writes
 * them to and reads them from an Android Parcel. A Parcel carries no field names, so writeToParcel
 * and createFromParcel must handle the fields in the same order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationPaymentDetailUI(
    val paymentMethodIcon: String,
    val paymentMethodNumber: String,
    val totalAmount: String,
    val totalStrikeThroughAmount: String?,
    val expandTitle: String,
    val items: List<MRTConfirmationPaymentItemWidget>
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethodIcon)
        dest.writeString(paymentMethodNumber)
        dest.writeString(totalAmount)
        // This is the only nullable field here. Parcel writes a null string directly and
        // readString returns it as null, so no presence flag is needed.
        dest.writeString(totalStrikeThroughAmount)
        dest.writeString(expandTitle)
        // The count lets the reader rebuild the list. For example, with 3 items the writer emits 3
        // and then three item records, and createFromParcel calls the item creator three times.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationPaymentDetailUI> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationPaymentDetailUI {
            // Reads follow the write order exactly. A non-null field that comes back null throws
            // at the !! check.
            return MRTConfirmationPaymentDetailUI(
                paymentMethodIcon = parcel.readString()!!,
                paymentMethodNumber = parcel.readString()!!,
                totalAmount = parcel.readString()!!,
                totalStrikeThroughAmount = parcel.readString(),
                expandTitle = parcel.readString()!!,
                items = List(parcel.readInt()) { MRTConfirmationPaymentItemWidget.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationPaymentDetailUI?> {
            return arrayOfNulls(size)
        }
    }
}
