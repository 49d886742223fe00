/*
 * Holds the sheet's UI state as a single body and makes it parcelable by handing all the work to
 * that body. Writing stores only the body's fields, and reading rebuilds the body from the
 * parcel's current position.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

data class MRTPromoNonCashInfoSheetUI(
    val body: MRTPromoNonCashInfoSheetBody,
) : MRTSheetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        body.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPromoNonCashInfoSheetUI> {
            // Only the body is read, matching writeToParcel, which writes nothing else before or
            // after it.
            override fun createFromParcel(parcel: Parcel): MRTPromoNonCashInfoSheetUI = MRTPromoNonCashInfoSheetUI(MRTPromoNonCashInfoSheetBody.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<MRTPromoNonCashInfoSheetUI?> = arrayOfNulls(size)
        }
    }
}
