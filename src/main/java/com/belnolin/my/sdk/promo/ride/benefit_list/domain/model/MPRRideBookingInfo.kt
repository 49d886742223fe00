/*
 * Bundles a pickup and a dropoff and parcels them by handing the shared parcel to each part in
 * turn, so the pickup's data comes first, then the dropoff's.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Pickup and dropoff locations of a booking.
 */
data class MPRRideBookingInfo(
    val pickup: MPRRidePickup = MPRRidePickup(),
    val dropoff: MPRRideDropoff = MPRRideDropoff()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads the pickup first.
        pickup.writeToParcel(parcel, flags)
        dropoff.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBookingInfo> {
        override fun createFromParcel(parcel: Parcel): MPRRideBookingInfo {
            // Both parts read in sequence from the same parcel; the pickup is read through
            // parcelableCreator, the dropoff through its own CREATOR.
            return MPRRideBookingInfo(
                pickup = parcelableCreator<MPRRidePickup>().createFromParcel(parcel),
                dropoff = MPRRideDropoff.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MPRRideBookingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
