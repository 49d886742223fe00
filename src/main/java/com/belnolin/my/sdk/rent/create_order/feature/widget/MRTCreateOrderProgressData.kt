/*
 * Holds progress indicator state, a flag for indeterminate mode and a float value, and parcels
 * them as an int followed by a float. createFromParcel reads them back in that same order, and the
 * defaults describe an indeterminate indicator at 0f.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * Create order progress widget data
 *
 * @property isIndeterminate Boolean to render progress appearance
 *
 * @property progress Value to render progress appearance in determinate state
 */
data class MRTCreateOrderProgressData(
    val isIndeterminate: Boolean = true,
    val progress: Float = 0f,
) : MRTWidgetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderProgressData> =
            object : Parcelable.Creator<MRTCreateOrderProgressData> {
                override fun createFromParcel(parcel: Parcel): MRTCreateOrderProgressData {
                    // The boolean is read first as an int, where any nonzero value means
                    // indeterminate; for example, a parcel holding 1 then 0.5f restores
                    // isIndeterminate as true and progress as 0.5f.
                    return MRTCreateOrderProgressData(
                        isIndeterminate = parcel.readInt() != 0,
                        progress = parcel.readFloat()
                    )
                }

                override fun newArray(size: Int): Array<MRTCreateOrderProgressData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isIndeterminate) 1 else 0)
        dest.writeFloat(progress)
    }
}
