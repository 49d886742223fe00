/*
 * Carries the vehicle-info lookup body, with Gson mapping its properties to snake_case JSON keys,
 * and can also be sent through an Android Parcel.
 */
package com.zalnelin.bluebird.data.vehicleinfo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VehicleInfoRequest(
        @SerializedName("car_number")
        val carNumber: String? = null,
        @SerializedName("pickup_latitude")
        val pickupLatitude: Double? = null,
        @SerializedName("pickup_longitude")
        val pickupLongitude: Double? = null
) : Parcelable {
    // Each nullable double is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble()) {
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them: the string, then the
     * latitude flag and value, then the longitude flag and value. Changing one side without the
     * other misreads the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carNumber)
        if (pickupLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pickupLatitude)
        }
        if (pickupLongitude == null) {
            parcel.writeInt(0)
            // Returning here writes no longitude value, matching the reader, which reads no double
            // after a 0 flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeDouble(pickupLongitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleInfoRequest> {
            override fun createFromParcel(parcel: Parcel): VehicleInfoRequest {
                return VehicleInfoRequest(parcel)
            }

            override fun newArray(size: Int): Array<VehicleInfoRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
