package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/** Widget Data for rendering purpose. */
data class MRTFleetListWidgetData(
    val isVisible: Boolean,
    val canFilterFleetBySearchLocation: Boolean = false,
) : MRTWidgetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListWidgetData> =
            object : Parcelable.Creator<MRTFleetListWidgetData> {
                override fun createFromParcel(parcel: Parcel): MRTFleetListWidgetData {
                    // Any nonzero Int reads as true. These reads must stay in step with the
                    // Ints written in writeToParcel.
                    return MRTFleetListWidgetData(
                        isVisible = parcel.readInt() != 0,
                        canFilterFleetBySearchLocation = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<MRTFleetListWidgetData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Boolean is stored as 1 or 0, in the order createFromParcel reads them back.
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (canFilterFleetBySearchLocation) 1 else 0)
    }
}
