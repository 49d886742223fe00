/*
 * Wraps a single MSTDate so it can travel both as kotlinx.serialization data and inside an Android
 * Parcel, where it writes nothing of its own beyond what the date writes.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import kotlinx.serialization.Serializable

@Serializable
data class MSTCalendarDateData(
    val date: MSTDate
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTCalendarDateData> {
            override fun createFromParcel(parcel: Parcel): MSTCalendarDateData {
                // Reads the date back through the kotlinx.parcelize creator for MSTDate, so the
                // bytes it reads must match exactly what date.writeToParcel wrote.
                return MSTCalendarDateData(
                    date = parcelableCreator<MSTDate>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MSTCalendarDateData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        date.writeToParcel(dest, flags)
    }
}
