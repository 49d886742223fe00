/*
 * Sheet request that carries no data. It still writes one int to the Parcel, and createFromParcel
 * reads that int and discards it before returning a fresh default instance.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

/** SDK - MY Rent - Promo Non Cash Info Sheet Request */
data class MRTPromoNonCashInfoSheetRequest(
    val emptyRequest: Unit = Unit
) : MRTSheetRequest {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value 1 is not checked on read. The int is consumed so the read position stays
        // aligned for whatever follows, such as the UI data in MRTPromoNonCashInfoSheet.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPromoNonCashInfoSheetRequest> {

            override fun createFromParcel(source: Parcel): MRTPromoNonCashInfoSheetRequest {
                source.readInt()
                return MRTPromoNonCashInfoSheetRequest()
            }

            override fun newArray(size: Int): Array<MRTPromoNonCashInfoSheetRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
