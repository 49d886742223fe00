/*
 * Holds one fleet list entry and copies it into a Parcel and back by hand. writeToParcel writes
 * the fields in a fixed sequence and Creator.createFromParcel reads them back in that same
 * sequence, so the two methods must always change together. Nested values write their fields
 * inline through their own writeToParcel, and no class name is stored, so the reader has to know
 * each type in advance.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare

data class MRTFleetListItem(
    val fleetId: String,
    val icon: String,
    val name: String,
    val capacity: List<MRTFleetCapacity>,
    val fare: MRTFare,
    val description: MRTFleetListItemDescription,
    val available: Boolean,
    val notAvailableInfo: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fleetId)
        dest.writeString(icon)
        dest.writeString(name)
        // The list size is written before the entries so the reader knows how many capacity blocks
        // follow; for example, two capacities give the int 2 and then two blocks.
        dest.writeInt(capacity.size)
        capacity.forEach { it.writeToParcel(dest, flags) }
        fare.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        // The Boolean is stored as the int 1 or 0, and the reader treats any nonzero value as
        // true.
        dest.writeInt(if (available) 1 else 0)
        dest.writeString(notAvailableInfo)
    }

    class Creator : Parcelable.Creator<MRTFleetListItem> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListItem {
            // The !! throws if the parcel holds null at this position, which does not happen for
            // data written by writeToParcel, since these fields are non-null.
            val fleetId = parcel.readString()!!
            val icon = parcel.readString()!!
            val name = parcel.readString()!!
            val capacitySize = parcel.readInt()
            // parcelableCreator looks up the CREATOR of MRTFleetCapacity and calls it once per
            // counted entry, in list order.
            val capacity = List(capacitySize) { parcelableCreator<MRTFleetCapacity>().createFromParcel(parcel) }
            val fare = MRTFare.CREATOR.createFromParcel(parcel)
            val description = MRTFleetListItemDescription.CREATOR.createFromParcel(parcel)
            val available = parcel.readInt() != 0
            // This field is nullable, so a null written by writeString is read back as null, with
            // no !! check.
            val notAvailableInfo = parcel.readString()
            return MRTFleetListItem(fleetId, icon, name, capacity, fare, description, available, notAvailableInfo)
        }

        override fun newArray(size: Int): Array<MRTFleetListItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListItem> = Creator()
    }
}
