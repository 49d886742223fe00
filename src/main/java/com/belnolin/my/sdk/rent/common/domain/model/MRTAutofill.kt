/*
 * Carries the values used to prefill a rental request (an optional place, a date string, a time, a
 * duration and an end-time text) and moves them through an Android Parcel by hand. asPreorder
 * builds an MRTPreorder from these for a given session and trip. It formats the date for display
 * and leaves pickup null when the place has the area category. Write and read orders must match,
 * including the presence flag that comes before the optional area.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format

public data class MRTAutofill(
    val area: MRTPlace?,
    val date: String,
    val time: MRTTime,
    val duration: MRTDuration,
    val estimateEndTimeText: String,
) : Parcelable {
    public companion object CREATOR : Parcelable.Creator<MRTAutofill> {
        override fun createFromParcel(parcel: Parcel): MRTAutofill {
            // The leading int is the area presence flag. Zero yields a null area, and any other
            // value causes an MRTPlace to be read next.
            return MRTAutofill(
                area = parcel.readInt().let { if (it == 0) null else MRTPlace.CREATOR.createFromParcel(parcel) },
                date = parcel.readString()!!,
                time = MRTTime.CREATOR.createFromParcel(parcel),
                duration = MRTDuration.CREATOR.createFromParcel(parcel),
                estimateEndTimeText = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTAutofill?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 and then the place's own data, or only 0 when area is null, so the reader knows
        // whether place data follows.
        if (area == null) dest.writeInt(0) else { dest.writeInt(1); area.writeToParcel(dest, flags) }
        dest.writeString(date)
        time.writeToParcel(dest, flags)
        duration.writeToParcel(dest, flags)
        dest.writeString(estimateEndTimeText)
    }

    public fun asPreorder(
        sessionId: String,
        tripId: String
    ): MRTPreorder {
        // LocalDate.parse expects an ISO year-month-day string and throws otherwise. Any failure,
        // whether in parsing or formatting, falls back to using the raw date string as the display
        // text.
        val formattedDate = try {
            LocalDate.parse(date).format(MRTDate.fullDisplayFormat())
        } catch (e: Exception) {
            date
        }

        // The unformatted date is kept next to its display form.
        val tripDate = MRTDate(date, formattedDate, true)

        // An area-category place is not passed on as the trip place
        val place = if (area?.data?.isPlaceCategoryIsArea() == true) null else area

        // area keeps the area even when place is dropped for an area-category place.
        return MRTPreorder(
            sessionId = sessionId,
            tripId = tripId,
            area = area,
            date = tripDate,
            time = time,
            duration = duration,
            pickup = place,
        )
    }
}
