/*
 * Carries a sheet request of seven display strings and a list of MRTDuration values. It flattens
 * them into a Parcel in declaration order, writing the list as a count followed by its elements,
 * and the constructor must read back exactly what writeToParcel writes or every later field
 * shifts.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration

data class MRTMinimumDurationSheetRequest(
    val image: String,
    val title: String,
    val message: String,
    val leftButton: String,
    val leftButtonPreset: String,
    val rightButton: String,
    val rightButtonPreset: String,
    val availableDuration: List<MRTDuration>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { MRTDuration.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(leftButton)
        parcel.writeString(leftButtonPreset)
        parcel.writeString(rightButton)
        parcel.writeString(rightButtonPreset)
        // Size first, then each element written directly
        parcel.writeInt(availableDuration.size)
        for (duration in availableDuration) {
            duration.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTMinimumDurationSheetRequest> {
            override fun createFromParcel(parcel: Parcel) =
                MRTMinimumDurationSheetRequest(parcel)

            override fun newArray(size: Int) =
                arrayOfNulls<MRTMinimumDurationSheetRequest>(size)
        }
    }
}
