/*
 * Holds a toolbar's title and back icon strings and parcels them as two strings in field order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

data class MPRRideBenefitListToolbarDisplay(
    val title: String,
    val backIcon: String
) : MPRWidgetUI, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(backIcon)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListToolbarDisplay> {
        /**
         * Both reads use !!, so a null string where a title or icon is expected throws instead of
         * building the object.
         */
        override fun createFromParcel(parcel: Parcel) =
            MPRRideBenefitListToolbarDisplay(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<MPRRideBenefitListToolbarDisplay?> = arrayOfNulls(size)
    }
}
