/*
 * Describes the sheet header as three strings, each defaulting to empty, and writes them to a
 * Parcel in declaration order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRRideBenefitCompareSheetHeader(
    val title: String = "",
    val subtitle: String = "",
    val thumbnailUrl: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only their position tells the strings apart in the parcel, so they must be read back as
        // title, subtitle, then thumbnailUrl.
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitCompareSheetHeader> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitCompareSheetHeader {
            // The non-null assertions rely on writeToParcel never storing a null. A parcel holding
            // null in one of these slots would throw here.
            return MPRRideBenefitCompareSheetHeader(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MPRRideBenefitCompareSheetHeader?> {
            return arrayOfNulls(size)
        }
    }
}
