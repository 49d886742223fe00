/*
 * Carries a fleet's type, code and two titles as four strings that are written to a Parcel and
 * read back in the same order. MRDSelectedFleet also calls these methods directly to nest this
 * data inside its own parcel.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRDFleetMarketing(
    val type: String,
    val code: String,
    val titleEn: String,
    val titleIn: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(code)
        dest.writeString(titleEn)
        dest.writeString(titleIn)
    }

    companion object CREATOR : Parcelable.Creator<MRDFleetMarketing> {
        /**
         * A null string at any of the four positions fails the !! assertion with a
         * NullPointerException, so the parcel must hold all four strings.
         */
        override fun createFromParcel(parcel: Parcel): MRDFleetMarketing {
            return MRDFleetMarketing(
                type = parcel.readString()!!,
                code = parcel.readString()!!,
                titleEn = parcel.readString()!!,
                titleIn = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRDFleetMarketing?> = arrayOfNulls(size)
    }
}
