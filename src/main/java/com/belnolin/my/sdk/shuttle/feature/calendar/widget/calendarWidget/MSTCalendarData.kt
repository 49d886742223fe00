/*
 * Holds the calendar widget's trip settings (round-trip and schedule flags, optional departure and
 * return dates, the selectable dates and the travel type), serialized with kotlinx.serialization
 * under snake_case keys and passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, because a Parcel carries no field
 * names.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTCalendarData(
    @SerialName("is_round_trip")
    val isRoundTrip: Boolean,

    @SerialName("is_schedule")
    val isSchedule: Boolean,

    @SerialName("departure_date")
    val departureDate: MSTDate?,

    @SerialName("return_date")
    val returnDate: MSTDate?,

    @SerialName("available_date")
    val availableDate: List<MSTCalendarDate>,

    @SerialName("travel_type")
    val travelType: MSTTravelType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isRoundTrip) 1 else 0)
        dest.writeInt(if (isSchedule) 1 else 0)
        // A null date is written as a lone 0; otherwise a 1 comes first and then the date's own
        // fields, so the reader checks this int before decoding.
        if (departureDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            departureDate.writeToParcel(dest, flags)
        }
        if (returnDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            returnDate.writeToParcel(dest, flags)
        }
        // The count goes first so the reader knows how many records follow; three dates become 3
        // and then three date records.
        dest.writeInt(availableDate.size)
        for (d in availableDate) {
            d.writeToParcel(dest, flags)
        }
        // The enum is stored by its name, so valueOf on read throws if the reading side has no
        // constant with that name.
        dest.writeString(travelType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTCalendarData> {
            override fun createFromParcel(parcel: Parcel): MSTCalendarData {
                val roundTrip = parcel.readInt() != 0
                val schedule = parcel.readInt() != 0
                val departure = if (parcel.readInt() == 0) null else parcelableCreator<MSTDate>().createFromParcel(parcel)
                val returnD = if (parcel.readInt() == 0) null else parcelableCreator<MSTDate>().createFromParcel(parcel)
                val size = parcel.readInt()
                val available = MutableList(size) { MSTCalendarDate.CREATOR.createFromParcel(parcel) }
                // The name was always written non-null, so the non-null assertion holds when the
                // Parcel was produced by writeToParcel.
                val travelType = MSTTravelType.valueOf(parcel.readString()!!)
                return MSTCalendarData(roundTrip, schedule, departure, returnD, available, travelType)
            }
            override fun newArray(size: Int) = arrayOfNulls<MSTCalendarData>(size)
        }
    }
}
