/*
 * Bundles the confirmation properties with an optional display so both travel in one Parcel.
 * writeToParcel writes the properties, then an int flag, then the display fields only when the
 * flag is 1. createFromParcel reads in that same order, so the two methods must change together.
 */
package com.belnolin.my.sdk.ride.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRDConfirmationData(
    val properties: MRDConfirmationProperties,
    val display: MRDConfirmationDisplay?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            properties.writeToParcel(dest, flags)
            // Presence flag for the optional display, read back by createFromParcel
            if (display == null) {
                writeInt(0)
                // Returning here leaves nothing after the 0 flag, which matches the reader
                // skipping the display.
                return
            }
            writeInt(1)

            display.writeToParcel(dest, flags)

        }
    }


    companion object CREATOR : Parcelable.Creator<MRDConfirmationData> {
        override fun createFromParcel(parcel: Parcel): MRDConfirmationData {
            // Properties come first in the parcel, so this read must come before the flag read.
            val properties = MRDConfirmationProperties.CREATOR.createFromParcel(parcel)
            val display = if (parcel.readInt() == 0) null else MRDConfirmationDisplay.CREATOR.createFromParcel(parcel)
            return MRDConfirmationData(
                properties,
                display
            )
        }

        override fun newArray(size: Int): Array<MRDConfirmationData?> {
            return arrayOfNulls(size)
        }
    }

}
