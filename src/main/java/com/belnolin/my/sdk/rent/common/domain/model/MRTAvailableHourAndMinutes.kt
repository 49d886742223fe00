/*
 * Pairs one hour with its list of minutes and writes them to and reads them from an Android Parcel
 * by hand: first the hour, then a minute count, then each minute.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

public data class MRTAvailableHourAndMinutes(
    val hour: MRTHour,
    val minutes: List<MRTMinute>
) : Parcelable {
    public companion object CREATOR : Parcelable.Creator<MRTAvailableHourAndMinutes> {
        /**
         * parcelableCreator from kotlinx.parcelize supplies the creators for MRTHour and
         * MRTMinute. The minute count read here must match the size written in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MRTAvailableHourAndMinutes = MRTAvailableHourAndMinutes(
            hour = parcelableCreator<MRTHour>().createFromParcel(parcel),
            minutes = List(parcel.readInt()) { parcelableCreator<MRTMinute>().createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<MRTAvailableHourAndMinutes?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        hour.writeToParcel(dest, flags)
        dest.writeInt(minutes.size)
        minutes.forEach { it.writeToParcel(dest, flags) }
    }
}
