/*
 * Wraps a single place coordinate so it can be used as a rent model. It parcels the coordinate by
 * passing the Parcel straight to the wrapped value's own writer and creator, adding no bytes of
 * its own.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate

data class MRTCoordinate(
    val data: MPLCoordinate
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCoordinate> = object : Parcelable.Creator<MRTCoordinate> {
            // Reads exactly the bytes the wrapped type wrote, so the layout is the same as that of
            // a bare coordinate.
            override fun createFromParcel(parcel: Parcel): MRTCoordinate {
                return MRTCoordinate(
                    data = MPLCoordinate.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTCoordinate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }
}
