/*
 * Keeps whether the payment detail is expanded and its total amount, parcelled as one int then one
 * long.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationPaymentDetailData(
    val isExpanded: Boolean,
    val totalAmountValue: Long
) : MRTWidgetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPaymentDetailData> = object : Parcelable.Creator<MRTConfirmationPaymentDetailData> {
            // Named arguments only label the values; reading still happens in the order written
            // here, int then long, which must match writeToParcel.
            override fun createFromParcel(parcel: Parcel): MRTConfirmationPaymentDetailData {
                return MRTConfirmationPaymentDetailData(
                    isExpanded = parcel.readInt() != 0,
                    totalAmountValue = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<MRTConfirmationPaymentDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the flag as 1 or 0; the reader treats any nonzero value as expanded.
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeLong(totalAmountValue)
    }
}
