/*
 * Holds whether a button is enabled and parcels that single flag.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTPromoNonCashInfoButtonWidgetData(
    val isEnabled: Boolean,
) : MRTWidgetData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPromoNonCashInfoButtonWidgetData> {
            override fun createFromParcel(parcel: Parcel): MRTPromoNonCashInfoButtonWidgetData =
                MRTPromoNonCashInfoButtonWidgetData(isEnabled = parcel.readInt() != 0)

            override fun newArray(size: Int): Array<MRTPromoNonCashInfoButtonWidgetData?> =
                arrayOfNulls(size)
        }
    }
}
