/*
 * Carries the dropoff selection state and an optional place, parcelled as int flags with a
 * presence int guarding the place.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

data class MRTDropoffLocationWidgetData(
    val isSelected: Boolean,
    val isSameAsPickup: Boolean,
    val place: MRTPlace?,
    val isEnabled: Boolean = false
) : MRTWidgetData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false. Reading treats any nonzero
        // value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isSameAsPickup) 1 else 0)
        // A 0 marks a missing place, and nothing else is written for it. A 1 means the place's own
        // fields follow.
        if (place == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            place.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDropoffLocationWidgetData> =
            object : Parcelable.Creator<MRTDropoffLocationWidgetData> {
                override fun createFromParcel(parcel: Parcel): MRTDropoffLocationWidgetData {
                    // Kotlin evaluates these arguments in source order, which matches the write
                    // order. When the presence int is 0, the place is skipped and the next int
                    // read is isEnabled.
                    return MRTDropoffLocationWidgetData(
                        isSelected = parcel.readInt() != 0,
                        isSameAsPickup = parcel.readInt() != 0,
                        place = if (parcel.readInt() == 0) null else MRTPlace.CREATOR.createFromParcel(parcel),
                        isEnabled = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MRTDropoffLocationWidgetData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
