/*
 * Holds one upsell fleet option and serializes it by hand as a Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. The capacity list is stored
 * as its size followed by each entry. The nullable fare and description are each preceded by an
 * int flag. Changing, adding or reordering a field means changing both sides together.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTFleetCapacity

public data class MRTUpsellFleet(
    val fleetId: String = "",
    val icon: String = "",
    val name: String = "",
    val capacity: List<MRTFleetCapacity> = emptyList(),
    val fare: MRTUpsellFare? = null,
    val description: MRTUpsellDescription? = null,
    val available: Boolean = false,
    val notAvailableInfo: String = ""
): Parcelable {
    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFleet> = object : Parcelable.Creator<MRTUpsellFleet> {
            // Reads fields in the exact order writeToParcel writes them. The non-null assertions
            // depend on those strings having been written as non-null values.
            override fun createFromParcel(parcel: Parcel) = MRTUpsellFleet(
                fleetId = parcel.readString()!!,
                icon = parcel.readString()!!,
                name = parcel.readString()!!,
                capacity = parcel.readInt().let { count ->
                    ArrayList<MRTFleetCapacity>(count).apply {
                        repeat(count) {
                            // Looks up the MRTFleetCapacity Parcelable creator, so each entry is
                            // rebuilt from the bytes its own writeToParcel produced below.
                            add(parcelableCreator<MRTFleetCapacity>().createFromParcel(parcel))
                        }
                    }
                },
                fare = if (parcel.readInt() == 0) null else MRTUpsellFare.CREATOR.createFromParcel(parcel),
                description = if (parcel.readInt() == 0) null else MRTUpsellDescription.CREATOR.createFromParcel(parcel),
                available = parcel.readInt() != 0,
                notAvailableInfo = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MRTUpsellFleet?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fleetId)
        dest.writeString(icon)
        dest.writeString(name)
        // The size comes first so the reader knows how many entries to read and can presize the
        // list; for example, two capacities write 2 and then two entries.
        dest.writeInt(capacity.size)
        capacity.forEach {
            it.writeToParcel(dest, flags)
        }

        // Flag 0 means null and nothing more is written; flag 1 means a serialized fare follows.
        if (fare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fare.writeToParcel(dest, flags)
        }
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (available) 1 else 0)
        dest.writeString(notAvailableInfo)
    }
}
