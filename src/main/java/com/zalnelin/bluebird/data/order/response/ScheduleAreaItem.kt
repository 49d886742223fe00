/*
 * Holds one row of a schedule area and parcels it as three nullable strings. ScheduleArea writes
 * these rows back to back, so each row must read exactly what it wrote, in the same order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduleAreaItem(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("right_text")
    val rightText: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so these strings need no
        // presence flag.
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(rightText)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleAreaItem> {
            override fun createFromParcel(parcel: Parcel): ScheduleAreaItem {
                // Named arguments are still evaluated in source order, so the reads follow the
                // write order.
                return ScheduleAreaItem(
                    icon = parcel.readString(),
                    title = parcel.readString(),
                    rightText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ScheduleAreaItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
