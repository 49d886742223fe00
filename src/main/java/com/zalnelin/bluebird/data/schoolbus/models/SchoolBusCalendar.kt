/*
 * Wraps an optional ListCalendar so it can travel through a Parcel, with an int flag that marks
 * whether the record is present.
 */
package com.zalnelin.bluebird.data.schoolbus.models

import android.os.Parcel
import android.os.Parcelable

data class SchoolBusCalendar(
    @JvmField
    var listCalendar: ListCalendar? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolBusCalendar> =
            object : Parcelable.Creator<SchoolBusCalendar> {
                override fun createFromParcel(parcel: Parcel): SchoolBusCalendar =
                    SchoolBusCalendar(parcel)

                override fun newArray(size: Int): Array<out SchoolBusCalendar?>? = arrayOfNulls(size)

            }
    }

    /**
     * Reads the presence flag first. A value of 1 hands the following bytes to ListCalendar's
     * CREATOR, matching the nested write below.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ListCalendar.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (listCalendar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested record inline after flag 1, so the reader must consume it in the
            // same position.
            listCalendar?.writeToParcel(parcel, flags)
        }
    }

}
