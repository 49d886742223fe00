/*
 * Carries an item's id and its amount as a Long, parceled as one string followed by one long.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTConfirmationPaymentItemData(
    val id: String,
    val amountValue: Long
) : MRTWidgetData {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The value is written with writeLong and read back with the matching readLong, so the
        // Long keeps its full range.
        dest.writeLong(amountValue)
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationPaymentItemData> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationPaymentItemData {
            // The id is non-null in this class, so readString()!! throws if a null string was
            // stored in that slot.
            return MRTConfirmationPaymentItemData(
                id = parcel.readString()!!,
                amountValue = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationPaymentItemData?> {
            return arrayOfNulls(size)
        }
    }
}
