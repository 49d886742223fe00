/*
 * Describes a schedule facility by its name and icon string, serializable with
 * kotlinx.serialization and parcelable as two strings.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleDetailFacility(
    val name: String,
    val icon: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name is written first and then the icon, and the Creator depends on that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(icon)
    }

    class Creator : Parcelable.Creator<MSTScheduleDetailFacility> {
        /**
         * Reads the name and then the icon; the !! throws if either string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): MSTScheduleDetailFacility {
            return MSTScheduleDetailFacility(
                name = parcel.readString()!!,
                icon = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MSTScheduleDetailFacility?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleDetailFacility> = Creator()
    }
}
