/*
 * Holds optional pickup coordinates, read by Gson from the latitude and longitude keys, and
 * parcels them so they can be passed between Android components. writeToParcel and the private
 * Parcel constructor must keep the same order: latitude first, then longitude, each behind its own
 * flag.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PickupLocation(
    @SerializedName("latitude")
    var pickupLatitude: Double? = null,
    @SerializedName("longitude")
    var pickupLongitude: Double? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupLocation> = Creator()
    }

    class Creator : Parcelable.Creator<PickupLocation> {
        override fun createFromParcel(source: Parcel): PickupLocation = PickupLocation(source)
        override fun newArray(size: Int): Array<PickupLocation?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Each coordinate is preceded by a presence flag: 0 means null, 1 means a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val pickupLatitude = this.pickupLatitude
        if (pickupLatitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, latitude -6.2 with no longitude is written as Int 1, Double -6.2, Int
            // 0, and reads back as PickupLocation(-6.2, null).
            dest.writeDouble(pickupLatitude)
        }
        val pickupLongitude = this.pickupLongitude
        if (pickupLongitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(pickupLongitude)
        }
    }

    /**
     * Each readInt consumes the flag before its Double. A null coordinate therefore takes no
     * Double slot, and the next flag is read right after.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readDouble(),
        if (source.readInt() == 0) null else source.readDouble()
    )
}
