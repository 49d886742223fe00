/*
 * Describes the ordered fleet, which parcels its icon and name followed by a counted list of
 * capacity entries.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The ordered fleet: its picture, its name and the capacity entries shown under it.
 */
data class MRTOrderConfirmationFleet(
    val icon: String?,
    val name: String?,
    val capacity: List<MRTOrderConfirmationCapacity>,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationFleet> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationFleet = MRTOrderConfirmationFleet(parcel)

        override fun newArray(size: Int): Array<MRTOrderConfirmationFleet?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        icon = parcel.readString(),
        name = parcel.readString(),
        capacity = List(parcel.readInt()) { MRTOrderConfirmationCapacity.CREATOR.createFromParcel(parcel) },
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        // The size goes first so the reader knows how many entries follow.
        dest.writeInt(capacity.size)
        // Each entry writes its own fields in turn, and the matching CREATOR reads them in the
        // same order.
        capacity.forEach { it.writeToParcel(dest, flags) }
    }
}
