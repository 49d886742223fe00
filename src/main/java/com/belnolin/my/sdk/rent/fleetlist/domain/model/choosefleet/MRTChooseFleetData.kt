/*
 * Pairs a chosen fleet's properties with its display part and carries both across a Parcel. Each
 * part writes its own fields inline, with no class name or null marker, and the parcel constructor
 * reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model.choosefleet

import android.os.Parcel
import android.os.Parcelable

data class MRTChooseFleetData(
    val properties: MRTChooseFleetProperties,
    val display: MRTChooseFleetDisplay
) : Parcelable {
    /**
     * Properties must be read before display because writeToParcel writes them first.
     */
    constructor(parcel: Parcel) : this(
        MRTChooseFleetProperties.CREATOR.createFromParcel(parcel),
        MRTChooseFleetDisplay.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        properties.writeToParcel(parcel, flags)
        display.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTChooseFleetData> {
        override fun createFromParcel(parcel: Parcel): MRTChooseFleetData {
            return MRTChooseFleetData(parcel)
        }

        override fun newArray(size: Int): Array<MRTChooseFleetData?> {
            return arrayOfNulls(size)
        }
    }
}
