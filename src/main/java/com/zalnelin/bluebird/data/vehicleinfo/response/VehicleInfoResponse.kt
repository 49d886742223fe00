/*
 * Holds the vehicle-info result, a single service type id that Gson reads from service_type_id,
 * and parcels it as one int.
 */
package com.zalnelin.bluebird.data.vehicleinfo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class VehicleInfoResponse(
        @SerializedName("service_type_id")
        val serviceTypeId: Int
) : Parcelable {
    /**
     * Reads back exactly the one int that writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleInfoResponse> {
            override fun createFromParcel(parcel: Parcel): VehicleInfoResponse {
                return VehicleInfoResponse(parcel)
            }

            override fun newArray(size: Int): Array<VehicleInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
