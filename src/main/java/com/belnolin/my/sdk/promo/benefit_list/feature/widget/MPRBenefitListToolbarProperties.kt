/*
 * Holds whether the toolbar shows a back button, and parcels that single flag as one int.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

public data class MPRBenefitListToolbarProperties(
    val showBackButton: Boolean
) : MPRWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0; on reading, any nonzero value becomes true.
        dest.writeInt(if (showBackButton) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MPRBenefitListToolbarProperties> {
            override fun createFromParcel(source: Parcel) = MPRBenefitListToolbarProperties(
                showBackButton = source.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListToolbarProperties>(size)
        }
    }
}
