/*
 * Carries one fleet option of the upsell form and writes it to an Android Parcel by hand, then
 * rebuilds it in CREATOR.createFromParcel. Both methods must handle the fields in the same order,
 * because a Parcel stores bare values without names. The capacity list is sent as a count followed
 * by its items. Fare and description are written by their own writeToParcel and read back through
 * their own CREATOR.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity

data class MRTUpsellFormFleet(
    val fleetId: String,
    val icon: String,
    val name: String,
    val capacity: List<MRTFleetCapacity> = emptyList(),
    val fare: MRTUpsellFormFare,
    val description: MRTUpsellFormDescription,
    val available: Boolean,
    val notAvailableInfo: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fleetId)
        dest.writeString(icon)
        dest.writeString(name)
        // The size goes first so the reader knows how many items follow; an empty list writes just
        // 0.
        dest.writeInt(capacity.size)
        for (capacityItem in capacity) {
            capacityItem.writeToParcel(dest, flags)
        }
        fare.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        // The flag is stored as 1 or 0, and the reader takes any nonzero int as true.
        dest.writeInt(if (available) 1 else 0)
        dest.writeString(notAvailableInfo)
    }

    companion object CREATOR : Parcelable.Creator<MRTUpsellFormFleet> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellFormFleet {
            // Each !! throws if its slot holds null; writeToParcel fills these slots from non-null
            // properties.
            val fleetId = parcel.readString()!!
            val icon = parcel.readString()!!
            val name = parcel.readString()!!
            val capacitySize = parcel.readInt()
            val capacity = ArrayList<MRTFleetCapacity>(capacitySize)

            repeat(capacitySize) {
                capacity.add(parcelableCreator<MRTFleetCapacity>().createFromParcel(parcel))
            }

            val fare = MRTUpsellFormFare.CREATOR.createFromParcel(parcel)
            val description = MRTUpsellFormDescription.CREATOR.createFromParcel(parcel)
            val available = parcel.readInt() != 0
            // This field is nullable, so no !! is used and a written null reads back as null.
            val notAvailableInfo = parcel.readString()

            return MRTUpsellFormFleet(
                fleetId = fleetId,
                icon = icon,
                name = name,
                capacity = capacity,
                fare = fare,
                description = description,
                available = available,
                notAvailableInfo = notAvailableInfo
            )
        }

        override fun newArray(size: Int): Array<MRTUpsellFormFleet?> {
            return arrayOfNulls(size)
        }
    }
}
