/*
 * Holds whether the fleet list's loading shimmer is shown, and parcels that one flag as an Int, 1
 * for true and 0 for false.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTShimmerUI(val isVisible: Boolean) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTShimmerUI> = object : Parcelable.Creator<MRTShimmerUI> {
            override fun createFromParcel(parcel: Parcel): MRTShimmerUI {
                // Any nonzero Int reads back as true.
                return MRTShimmerUI(isVisible = parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MRTShimmerUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isVisible) 1 else 0)
    }
}
