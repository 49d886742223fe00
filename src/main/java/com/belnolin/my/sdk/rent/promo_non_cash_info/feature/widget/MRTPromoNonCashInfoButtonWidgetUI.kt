/*
 * Holds a button's title text and parcels it as one string.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTPromoNonCashInfoButtonWidgetUI(
    val title: String,
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPromoNonCashInfoButtonWidgetUI> {
            // readString can return null but title is non-null, so the !! throws if the parcel has
            // a null string at this position. writeToParcel always writes the non-null title.
            override fun createFromParcel(parcel: Parcel): MRTPromoNonCashInfoButtonWidgetUI = MRTPromoNonCashInfoButtonWidgetUI(title = parcel.readString()!!)
            override fun newArray(size: Int): Array<MRTPromoNonCashInfoButtonWidgetUI?> = arrayOfNulls(size)
        }
    }
}
