/*
 * Holds a header, icon, placeholder, optional location details and a same-as-pickup toggle string,
 * and parcels them in declaration order. The nullable details are preceded by an int flag (1
 * present, 0 absent). The private constructor reads the same sequence back through CREATOR.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyDropoff(
    val header: String,
    val icon: String,
    val placeholder: String,
    val details: MRTFormDailyLocationDetails?,
    val sameAsPickupToggle: String
) : Parcelable {
    /**
     * Reads the three strings, then the details flag and details, then the toggle; skipping the
     * flag would misread every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) MRTFormDailyLocationDetails.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(icon)
        parcel.writeString(placeholder)
        if (details != null) {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Written after the details block, so the reader reaches the toggle only after it has
        // consumed the flag and any details.
        parcel.writeString(sameAsPickupToggle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTFormDailyDropoff> {
        override fun createFromParcel(parcel: Parcel): MRTFormDailyDropoff {
            return MRTFormDailyDropoff(parcel)
        }

        override fun newArray(size: Int): Array<MRTFormDailyDropoff?> = arrayOfNulls(size)
    }
}
