/*
 * Parcelable schedule record holding an id, date, title and a list of MRTFormDailyPackage entries.
 * The Parcel constructor reads values in exactly the order writeToParcel writes them. The package
 * list is stored as a count followed by each package.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTFormDailySchedule(
    val id: String,
    val date: String,
    val title: String,
    val packages: List<MRTFormDailyPackage>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<MRTFormDailyPackage>().apply {
            // Reads the size prefix, then decodes that many packages one after another from the
            // same parcel. A count of 0 gives an empty list.
            repeat(parcel.readInt()) { add(MRTFormDailyPackage.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeString(title)
        // The size must come before the packages so the reader knows how many to decode.
        parcel.writeInt(packages.size)
        packages.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTFormDailySchedule> {

        override fun createFromParcel(parcel: Parcel): MRTFormDailySchedule =
            MRTFormDailySchedule(
                parcel
            )

        override fun newArray(size: Int): Array<MRTFormDailySchedule?> = arrayOfNulls(size)
    }

}
