/*
 * Holds a title, subtitle and thumbnail URL and flattens them into an Android Parcel as three
 * consecutive strings.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRBenefitCompareSheetHeader(
    /**
     * Header title
     */
    val title: String = "",

    /**
     * Header subtitle
     */
    val subtitle: String = "",

    /**
     * Header thumbnail URL
     */
    val thumbnailUrl: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is title, subtitle, thumbnailUrl. createFromParcel reads by position, so
        // reordering these writes without changing it swaps the fields.
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<MPRBenefitCompareSheetHeader> =
            object : Parcelable.Creator<MPRBenefitCompareSheetHeader> {
                // Each readString()!! throws a NullPointerException if its slot holds null;
                // writeToParcel only writes non-null Strings, so that happens only with a parcel
                // laid out differently.
                override fun createFromParcel(parcel: Parcel): MPRBenefitCompareSheetHeader =
                    MPRBenefitCompareSheetHeader(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<MPRBenefitCompareSheetHeader?> =
                    arrayOfNulls(size)
            }
    }
}
