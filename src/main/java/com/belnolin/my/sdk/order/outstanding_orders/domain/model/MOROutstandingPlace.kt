/*
 * Pairs a pickup location and a dropoff location, parcels them back to back, and passes each one
 * to its own UI callback.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MOROutstandingPlace(
    val pickup: MOROutstandingLocation,
    val dropoff: MOROutstandingLocation,
) : Parcelable {
    /**
     * Builds both locations straight from the same parcel, pickup first, matching writeToParcel.
     * Swapping either order would silently swap the two places.
     */
    constructor(parcel: Parcel) : this(
        MOROutstandingLocation(parcel),
        MOROutstandingLocation(parcel)
    )

    fun applyWidgetUI(
        pickupUI: (MOROutstandingLocation) -> Unit,
        dropoffUI: (MOROutstandingLocation) -> Unit,
    ) {
        // The pickup callback always runs before the dropoff one.
        pickupUI(pickup)
        dropoffUI(dropoff)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pickup.writeToParcel(parcel, flags)
        dropoff.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOROutstandingPlace> {
        override fun createFromParcel(parcel: Parcel): MOROutstandingPlace {
            return MOROutstandingPlace(parcel)
        }

        override fun newArray(size: Int): Array<MOROutstandingPlace?> {
            return arrayOfNulls(size)
        }
    }


}
