/*
 * Carries an item's id and numeric value, stored in a Parcel as a string followed by a double.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentSummaryItemWidgetData(
    val id: String,
    val value: Double
) : MRTWidgetData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(value)
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentSummaryItemWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentSummaryItemWidgetData {
            // Reads in the order writeToParcel writes, string then double; reading them in the
            // other order would misread the bytes, and a null id makes the !! throw.
            return MRTPaymentSummaryItemWidgetData(
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<MRTPaymentSummaryItemWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
