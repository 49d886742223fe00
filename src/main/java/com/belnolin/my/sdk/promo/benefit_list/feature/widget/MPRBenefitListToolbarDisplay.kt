/*
 * Carries a toolbar's title and back-icon string, and parcels them as two strings in declaration
 * order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetUI

public data class MPRBenefitListToolbarDisplay(
    val title: String,
    val backIcon: String
) : MPRWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(backIcon)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MPRBenefitListToolbarDisplay> {
            // Both reads use !!, so a null string in the Parcel throws a NullPointerException
            // instead of producing a toolbar; the title must be read before the icon.
            override fun createFromParcel(source: Parcel) = MPRBenefitListToolbarDisplay(
                title = source.readString()!!, backIcon = source.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListToolbarDisplay>(size)
        }
    }
}
