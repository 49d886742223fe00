/*
 * Flattens the empty-state text and icon into a Parcel as three strings and rebuilds them in the
 * same order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRRideBenefitListEmptyDisplay(
    val title: String,
    val description: String,
    val icon: String,
) : MPRWidgetUI {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListEmptyDisplay> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitListEmptyDisplay {
            // Each string is read with !!, so a null in the parcel throws NullPointerException
            // instead of producing a display, and the read order of title, description and icon
            // must match writeToParcel.
            return MPRRideBenefitListEmptyDisplay(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                icon = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MPRRideBenefitListEmptyDisplay?> = arrayOfNulls(size)
    }
}
