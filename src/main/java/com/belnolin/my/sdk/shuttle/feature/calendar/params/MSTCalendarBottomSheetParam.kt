/*
 * Holds the calendar bottom sheet's settings (round trip, schedule flag, departure and return
 * dates as strings, travel type, filter-edit origin). It can be sent as kotlinx JSON with
 * snake_case keys or as an Android Parcel. The Parcel code is written by hand, so writeToParcel
 * and Creator must keep the same field order.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.params

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTCalendarBottomSheetParam(
    @SerialName("is_round_trip")
    val isRoundTrip: Boolean,
    @SerialName("is_schedule")
    val isSchedule: Boolean,
    @SerialName("departure_date")
    val departDate: String,
    @SerialName("return_date")
    val returnDate: String,
    @SerialName("travel_type")
    val travelType: MSTTravelType,
    @SerialName("is_from_filter_edit")
    val isFromFilterEdit: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as ints 1 or 0, and the travel type as its enum constant name.
        parcel.writeInt(if (isRoundTrip) 1 else 0)
        parcel.writeInt(if (isSchedule) 1 else 0)
        parcel.writeString(departDate)
        parcel.writeString(returnDate)
        parcel.writeString(travelType.name)
        parcel.writeInt(if (isFromFilterEdit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTCalendarBottomSheetParam> = Creator()
    }

    class Creator : Parcelable.Creator<MSTCalendarBottomSheetParam> {
        override fun createFromParcel(parcel: Parcel): MSTCalendarBottomSheetParam {
            // Fields are read in the exact order they were written, and any nonzero int counts as
            // true. The call throws if a string comes back null or the stored name matches no
            // MSTTravelType constant.
            return MSTCalendarBottomSheetParam(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                MSTTravelType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MSTCalendarBottomSheetParam?> {
            return arrayOfNulls(size)
        }
    }
}
