/*
 * Parcels the empty state's visibility flag as a single int.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRRideBenefitListEmptyProperties(
    var isVisible: Boolean
) : MPRWidgetData {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 or 0, and createFromParcel maps any nonzero value to true, so the round trip
        // keeps the flag.
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListEmptyProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitListEmptyProperties {
            return MPRRideBenefitListEmptyProperties(parcel.readInt() != 0)
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<MPRRideBenefitListEmptyProperties?> {
            return arrayOfNulls(size)
        }
    }
}
