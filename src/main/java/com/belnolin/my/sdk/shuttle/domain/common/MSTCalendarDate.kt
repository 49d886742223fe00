/*
 * Represents one calendar day entry (a date, an availability flag and a description) read from
 * JSON through kotlinx.serialization and passed between Android components by hand-written
 * Parcelable code. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order: date, flag, description.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTCalendarDate(
    var date: MSTDate,
    @SerialName("is_available") var isAvailable: Boolean,
    var description: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        date.writeToParcel(dest, flags)
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTCalendarDate> = Creator()
    }

    class Creator : Parcelable.Creator<MSTCalendarDate> {
        override fun createFromParcel(parcel: Parcel): MSTCalendarDate {
            return MSTCalendarDate(parcelableCreator<MSTDate>().createFromParcel(parcel), parcel.readInt()!=0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MSTCalendarDate?> {
            return arrayOfNulls(size)
        }
    }
}
