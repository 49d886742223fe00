/*
 * Holds the result of a timezone check and writes it to a Parcel, so it can travel inside
 * SchedulePickerParam. The constructor reads the values back in the same order writeToParcel
 * writes them.
 */
package com.zalnelin.bluebird.ui.pages.schedulepicker

import android.os.Parcel
import android.os.Parcelable

data class ValidateTimezoneParam(
    val differentLocation: Boolean?,
    val zone: String?,
    val locationTimezone: String?,
    val deviceTime: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The nullable Boolean takes two ints: null writes 0, true writes 1 then 1, and false
            // writes 1 then 0. The strings need no flag because writeString and readString carry
            // null themselves.
            if (differentLocation == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (differentLocation) 1 else 0)
            }
            writeString(zone)
            writeString(locationTimezone)
            writeString(deviceTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateTimezoneParam> {
        override fun createFromParcel(parcel: Parcel): ValidateTimezoneParam {
            return ValidateTimezoneParam(parcel)
        }

        override fun newArray(size: Int): Array<ValidateTimezoneParam?> {
            return arrayOfNulls(size)
        }
    }
}
