/*
 * Describes how one payment summary row is shown: title, amount text, an optional struck-through
 * amount and whether an info icon appears. Three strings and an int go into the Parcel and come
 * back in that same order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentSummaryItemWidgetUI(
    val title: String,
    val amount: String,
    val strikeThroughAmount: String?,
    val hasInfoIcon: Boolean
) : MRTWidgetUI {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeString(strikeThroughAmount)
        // Stores the boolean as an int, with true becoming 1 and false becoming 0.
        parcel.writeInt(if (hasInfoIcon) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentSummaryItemWidgetUI> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentSummaryItemWidgetUI {
            // Title and amount must be non-null or the !! throws, while strikeThroughAmount may
            // come back null; any nonzero int reads as true.
            return MRTPaymentSummaryItemWidgetUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentSummaryItemWidgetUI?> {
            return arrayOfNulls(size)
        }
    }
}
