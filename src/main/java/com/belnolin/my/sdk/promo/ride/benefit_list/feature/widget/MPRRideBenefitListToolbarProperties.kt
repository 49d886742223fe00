/*
 * Carries the one toolbar flag that says whether to show a back button, parceled as a single int.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRRideBenefitListToolbarProperties(
    val showBackButton: Boolean
) : MPRWidgetData, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0. createFromParcel maps any nonzero int to true.
        dest.writeInt(if (showBackButton) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListToolbarProperties> {
        override fun createFromParcel(parcel: Parcel) =
            MPRRideBenefitListToolbarProperties(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<MPRRideBenefitListToolbarProperties?> =
            arrayOfNulls(size)
    }
}
