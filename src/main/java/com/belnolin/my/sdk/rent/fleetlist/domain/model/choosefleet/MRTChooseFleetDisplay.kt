/*
 * Holds what is shown for a chosen fleet and flattens it into a Parcel in a fixed order: fleet,
 * pickup time, duration, notes, area, package info. The parcel constructor reads that same
 * sequence, so reordering either side shifts every later field.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet

import android.os.Parcel
import android.os.Parcelable

data class MRTChooseFleetDisplay(
    val fleet: MRTChooseFleetFleet,
    val pickupDateTime: MRTChooseFleetDisplayItem,
    val duration: MRTChooseFleetDisplayItem,
    val notes: String,
    val area: MRTChooseFleetDisplayItem,
    val includedPackageInfo: MRTChooseFleetPackageInfo
) : Parcelable {
    /**
     * Each nested value is read through its companion CREATOR because it was written inline with
     * no type marker. A null notes string fails the non-null assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        MRTChooseFleetFleet.createFromParcel(parcel),
        MRTChooseFleetDisplayItem.createFromParcel(parcel),
        MRTChooseFleetDisplayItem.createFromParcel(parcel),
        parcel.readString()!!,
        MRTChooseFleetDisplayItem.createFromParcel(parcel),
        MRTChooseFleetPackageInfo.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fleet.writeToParcel(parcel, flags)
        pickupDateTime.writeToParcel(parcel, flags)
        duration.writeToParcel(parcel, flags)
        parcel.writeString(notes)
        area.writeToParcel(parcel, flags)
        includedPackageInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTChooseFleetDisplay> {
        override fun createFromParcel(parcel: Parcel): MRTChooseFleetDisplay {
            return MRTChooseFleetDisplay(parcel)
        }

        override fun newArray(size: Int): Array<MRTChooseFleetDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
