/*
 * Fleet summary with an icon, a title and a capacity list. It is stored in a Parcel as two
 * strings, then the list size, then each capacity entry written inline, and the parcel constructor
 * reverses this using the count to know how many entries to read.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity

data class MRTChooseFleetFleet(
    val icon: String,
    val title: String,
    val capacity: List<MRTFleetCapacity>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // Count followed by the items, each without a presence flag, as written by writeToParcel
        List(parcel.readInt()) { parcelableCreator<MRTFleetCapacity>().createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        // The size goes first so the reader can rebuild a list of that length. For example, an
        // empty list writes 0 and reads back as an empty list.
        parcel.writeInt(capacity.size)
        capacity.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTChooseFleetFleet> {
        override fun createFromParcel(parcel: Parcel): MRTChooseFleetFleet {
            return MRTChooseFleetFleet(parcel)
        }

        override fun newArray(size: Int): Array<MRTChooseFleetFleet?> {
            return arrayOfNulls(size)
        }
    }
}
