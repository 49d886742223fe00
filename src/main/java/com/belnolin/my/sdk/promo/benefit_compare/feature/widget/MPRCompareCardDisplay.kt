/*
 * Carries the seven text fields of a comparison card, each defaulting to an empty string, and
 * parcels them by hand as seven strings in declaration order.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRCompareCardDisplay(
    val badgeText: String = "",
    val iconUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val discountDescription: String = "",
    val primaryIconUrl: String = "",
    val secondaryIconUrl: String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRCompareCardDisplay> = object : Parcelable.Creator<MPRCompareCardDisplay> {
            override fun createFromParcel(parcel: Parcel): MPRCompareCardDisplay {
                // The reads follow the exact order of writeToParcel below. Adding, removing or
                // reordering a field means changing both sides, or values shift into the wrong
                // properties. Each !! throws if a string is read back as null.
                return MPRCompareCardDisplay(
                    badgeText = parcel.readString()!!,
                    iconUrl = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    discountDescription = parcel.readString()!!,
                    primaryIconUrl = parcel.readString()!!,
                    secondaryIconUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MPRCompareCardDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(badgeText)
        dest.writeString(iconUrl)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(discountDescription)
        dest.writeString(primaryIconUrl)
        dest.writeString(secondaryIconUrl)
    }
}
