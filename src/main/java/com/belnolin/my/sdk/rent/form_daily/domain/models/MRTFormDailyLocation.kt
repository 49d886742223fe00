/*
 * Moves a location entry (header, icon, placeholder and optional details) through an Android
 * Parcel. writeToParcel writes the three strings and then a flag with the nested details. Creator
 * reads them back in that same order, so a field added or moved must change both methods together.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailyLocation(
        val header: String,
        val icon: String,
        val placeholder: String,
        val details: MRTFormDailyLocationDetails?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeString(icon)
        dest.writeString(placeholder)

        // The 0 or 1 flag tells the reader whether nested detail fields follow, since a null
        // cannot be told from other data.
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            details.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MRTFormDailyLocation> {
        override fun createFromParcel(parcel: Parcel) :MRTFormDailyLocation{
            return MRTFormDailyLocation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let {  length ->
                        when (length) {
                            // The value named length is that flag: 0 gives null, and any other
                            // value hands the parcel, at its current position, to the details
                            // Creator.
                            0 -> null
                            else -> MRTFormDailyLocationDetails.CREATOR.createFromParcel(parcel)
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<MRTFormDailyLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFormDailyLocation> = Creator()
    }
}
