/*
 * Holds the display texts for an active ride benefit: an icon and its description, header, title,
 * description, a subtitle with its own icon, a badge, a caption and the cancel button label. Every
 * property is a non-null String. Parceling writes all ten as plain strings in declaration order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRRideActiveBenefitDisplay(
    val icon: String,
    val iconDescription: String,
    val header: String,
    val title: String,
    val description: String,
    val subtitleIcon: String,
    val subtitle: String,
    val badge: String,
    val caption: String,
    val cancelButtonText: String,
) : MPRWidgetUI {
    override fun describeContents() = 0
    /**
     * This sequence is the only field map in the parcel. Swapping two lines, such as title and
     * description, would silently swap those texts on restore, because every slot is a String and
     * no type check catches it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(iconDescription)
        dest.writeString(header)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(subtitleIcon)
        dest.writeString(subtitle)
        dest.writeString(badge)
        dest.writeString(caption)
        dest.writeString(cancelButtonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideActiveBenefitDisplay> = object : Parcelable.Creator<MPRRideActiveBenefitDisplay> {
            // Reads the ten strings back in the same order as writeToParcel. Any null read from
            // the stream fails at its !! with NullPointerException.
            override fun createFromParcel(parcel: Parcel) = MPRRideActiveBenefitDisplay(
                icon = parcel.readString()!!,
                iconDescription = parcel.readString()!!,
                header = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                subtitleIcon = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                badge = parcel.readString()!!,
                caption = parcel.readString()!!,
                cancelButtonText = parcel.readString()!!,
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRRideActiveBenefitDisplay>(size)
        }
    }
}
