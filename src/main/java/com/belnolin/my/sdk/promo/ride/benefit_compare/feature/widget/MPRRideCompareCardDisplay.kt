/*
 * Parcelable text and icon payload for one compare card. All seven strings default to blank, which
 * is what buildEmptyCard relies on. writeToParcel writes the fields in declaration order, and
 * Creator reads them in the same order. Every field is a String, so a mismatch in order would not
 * fail. It would only put values in the wrong fields.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * Text and icon URLs for a compare card.
 *
 * Root [MPRRideCompareCardWidget] holds this payload in its `ui` property.
 */
data class MPRRideCompareCardDisplay(
    val badgeText: String = "",

    val iconUrl: String = "",

    val title: String = "",

    val subtitle: String = "",

    val discountDescription: String = "",

    val primaryIconUrl: String = "",

    val secondaryIconUrl: String = ""
) : Parcelable {

    class Creator : Parcelable.Creator<MPRRideCompareCardDisplay> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareCardDisplay {
            // Seven reads in the same order as the seven writes. For example, swapping title and
            // subtitle here would show the subtitle as the title without any error.
            return MPRRideCompareCardDisplay(
                badgeText = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                discountDescription = parcel.readString()!!,
                primaryIconUrl = parcel.readString()!!,
                secondaryIconUrl = parcel.readString()!!
            )
        }

        /**
         * Returns null-filled slots that the caller fills in.
         */
        override fun newArray(size: Int): Array<MPRRideCompareCardDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideCompareCardDisplay> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Declaration order is kept, and createFromParcel mirrors it line for line.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(badgeText)
        dest.writeString(iconUrl)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(discountDescription)
        dest.writeString(primaryIconUrl)
        dest.writeString(secondaryIconUrl)
    }
}
