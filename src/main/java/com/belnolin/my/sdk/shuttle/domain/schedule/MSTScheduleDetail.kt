/*
 * Holds one shuttle schedule entry that is read from JSON through the SerialName keys and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * write and read the fields in exactly the same order. Each list goes into the parcel as its size,
 * followed by every element's own parcel data, and the layout comes last. Extension functions in
 * the companion use regexes to pull a clock time or a date out of the display strings, and they
 * return an empty string when nothing matches.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.toShorMonth
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleDetail(
    val id: String,
    @SerialName("departure_time_display") val departureTimeDisplay: String,
    @SerialName("departure_shelter") val departureShelter: String,
    @SerialName("estimated_time") val estimatedTime: String,
    @SerialName("arrival_time_display") val arrivalTimeDisplay: String,
    @SerialName("arrival_shelter") val arrivalShelter: String,
    @SerialName("available_seat") val availableSeat: List<MSTPriceSeat>,
    @SerialName("service_name") var serviceName: String,
    @SerialName("vessel_name") var vesselName: String,
    @SerialName("vessel_icon") val vesselIcon: String,
    @SerialName("ticket_price") val ticketPrice: Double,
    val facilities: List<MSTScheduleDetailFacility>,
    val images: List<MSTScheduleDetailImage>,
    val layout: MSTScheduleDetailLayout,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleDetail> = object : Parcelable.Creator<MSTScheduleDetail> {
            // Lists are read as a count followed by each element's own parcel data
            override fun createFromParcel(parcel: Parcel): MSTScheduleDetail {
                // Each readString()!! throws if the parcel held a null at that position, so every
                // string field must be written non-null.
                return MSTScheduleDetail(
                    id = parcel.readString()!!,
                    departureTimeDisplay = parcel.readString()!!,
                    departureShelter = parcel.readString()!!,
                    estimatedTime = parcel.readString()!!,
                    arrivalTimeDisplay = parcel.readString()!!,
                    arrivalShelter = parcel.readString()!!,
                    availableSeat = List(parcel.readInt()) { MSTPriceSeat.CREATOR.createFromParcel(parcel) },
                    serviceName = parcel.readString()!!,
                    vesselName = parcel.readString()!!,
                    vesselIcon = parcel.readString()!!,
                    ticketPrice = parcel.readDouble(),
                    facilities = List(parcel.readInt()) { MSTScheduleDetailFacility.CREATOR.createFromParcel(parcel) },
                    images = List(parcel.readInt()) { parcelableCreator<MSTScheduleDetailImage>().createFromParcel(parcel) },
                    layout = parcelableCreator<MSTScheduleDetailLayout>().createFromParcel(parcel)
                )
            }

            // Returns an array of nulls that the framework fills when it unparcels arrays.
            override fun newArray(size: Int): Array<MSTScheduleDetail?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns the first H:MM or HH:MM found, so "08:30" gives "08:30" and "8:05" gives "8:05"
         * with the hour left unpadded. A string with no match gives "".
         */
        fun MSTScheduleDetail.getHourAndMinuteDeparture(): String {
            val regex = Regex("(\\d{1,2}):(\\d{2})")
            return regex.find(this.departureTimeDisplay)?.let {
                // Both groups are required by the pattern, so after a match these fallbacks are
                // not reached.
                val hour = it.groups[1]?.value ?: ""
                val minute = it.groups[2]?.value ?: ""
                "$hour:$minute"
            } ?: ""
        }

        /**
         * Uses the same logic as the departure version, applied to arrivalTimeDisplay.
         */
        fun MSTScheduleDetail.getHourAndMinuteArrival(): String {
            val regex = Regex("(\\d{1,2}):(\\d{2})")
            return regex.find(this.arrivalTimeDisplay)?.let {
                val hour = it.groups[1]?.value ?: ""
                val minute = it.groups[2]?.value ?: ""
                "$hour:$minute"
            } ?: ""
        }

        fun MSTScheduleDetail.getDepartureDate(): String {

            // Matches a word, a comma and a space, a 1–2 digit day, a month word and a 4-digit
            // year. Group 1, the leading word, is matched but dropped from the result.
            val pattern = "(\\w+), (\\d{1,2}) (\\w+) (\\d{4})"


            val regex = Regex(pattern)


            val match = regex.find(this.departureTimeDisplay)


            return match?.let {
                val day = it.groups[2]?.value
                val month = it.groups[3]?.value
                val year = it.groups[4]?.value


                // The output takes the form "day shortMonth year", with the month shortened by
                // toShorMonth.
                if (day != null && month != null && year != null) {
                    "$day ${month.toShorMonth()} $year"
                } else {
                    ""
                }
            } ?: ""
        }
    }
    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(departureTimeDisplay)
        dest.writeString(departureShelter)
        dest.writeString(estimatedTime)
        dest.writeString(arrivalTimeDisplay)
        dest.writeString(arrivalShelter)
        // The count is written before the elements so that createFromParcel knows how many to read
        // back.
        dest.writeInt(availableSeat.size)
        availableSeat.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(serviceName)
        dest.writeString(vesselName)
        dest.writeString(vesselIcon)
        dest.writeDouble(ticketPrice)
        dest.writeInt(facilities.size)
        facilities.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(images.size)
        images.forEach { it.writeToParcel(dest, flags) }
        // Layout is written last with no count, matching the final read in createFromParcel.
        layout.writeToParcel(dest, flags)
    }
}
