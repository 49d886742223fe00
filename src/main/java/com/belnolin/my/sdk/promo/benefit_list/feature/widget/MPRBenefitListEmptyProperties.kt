/*
 * Holds one mutable visibility flag for the benefit list's empty widget and parcels it as a single
 * int.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRBenefitListEmptyProperties(var isVisible: Boolean) : MPRWidgetData {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListEmptyProperties> {
            // Any nonzero int reads as true, so the 1 written by writeToParcel restores true and 0
            // restores false.
            override fun createFromParcel(parcel: Parcel) = MPRBenefitListEmptyProperties(
                (parcel.readInt() != 0),
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListEmptyProperties>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isVisible) 1 else 0)
    }
}
