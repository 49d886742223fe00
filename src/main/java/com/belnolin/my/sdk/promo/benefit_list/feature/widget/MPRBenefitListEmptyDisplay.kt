/*
 * Holds the title, description and icon strings for the benefit list's empty state. It parcels
 * them as three strings in that order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRBenefitListEmptyDisplay(
    val title: String,
    val description: String,
    val icon: String,
) : MPRWidgetUI {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListEmptyDisplay> {
            // Each read uses !!, so a parcel holding a null string fails with
            // NullPointerException. writeToParcel writes only these non-null properties, so
            // parcels it produced read back without that failure.
            override fun createFromParcel(parcel: Parcel) = MPRBenefitListEmptyDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListEmptyDisplay>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(icon)
    }
}
