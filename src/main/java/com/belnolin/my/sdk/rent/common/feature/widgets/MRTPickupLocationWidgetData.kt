/*
 * Holds the pickup widget's selection flag and optional place, and writes them to a Parcel as int
 * flags plus the nested place. Creator reads the same sequence back, and it reads the place's
 * fields only when the presence flag says they were written.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

/**
 * Data model for PickupLocation widget.
 * Holds the selection state and the optional place.
 */
data class MRTPickupLocationWidgetData(
    val isSelected: Boolean,
    val place: MRTPlace?
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as an int, and createFromParcel treats any nonzero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
        // A presence flag comes before the place: 1 followed by the place's own fields, or a lone
        // 0 when there is no place. An unselected widget with no place writes just 0, 0.
        if (place != null) {
            dest.writeInt(1)
            place.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPickupLocationWidgetData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPickupLocationWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTPickupLocationWidgetData {
            val isSelected = parcel.readInt() != 0
            val hasPlace = parcel.readInt() != 0
            // Reading the place only when the flag is set keeps the read position aligned with
            // what writeToParcel wrote.
            val place = if (hasPlace) {
                MRTPlace.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return MRTPickupLocationWidgetData(
                isSelected = isSelected,
                place = place
            )
        }

        override fun newArray(size: Int): Array<MRTPickupLocationWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
