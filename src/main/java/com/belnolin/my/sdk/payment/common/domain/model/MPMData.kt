/*
 * Bundles payment properties and display text into one Parcelable. It writes each part's strings
 * back to back into the same parcel and reads them back in that same order.
 */
package com.belnolin.my.sdk.payment.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMData(
    val properties: MPMDataProperties,
    val display: MPMDataDisplay,
) : Parcelable {
    /**
     * Properties must be read before display to match writeToParcel; swapping either side would
     * shift every string into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        MPMDataProperties.CREATOR.createFromParcel(parcel),
        MPMDataDisplay.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        properties.writeToParcel(parcel, flags)
        display.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPMData> {
        override fun createFromParcel(parcel: Parcel): MPMData {
            return MPMData(parcel)
        }

        override fun newArray(size: Int): Array<MPMData?> {
            return arrayOfNulls(size)
        }
    }
}
