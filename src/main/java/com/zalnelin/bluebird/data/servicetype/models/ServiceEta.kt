/*
 * Pairs a service type id with its ETA and makes the pair Parcelable, with Gson field names taken
 * from the JSON keys. Each nullable field is written as a 0/1 presence flag, followed by its value
 * only when present. The Parcel constructor reads the fields in the same order.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Eta for specific service
 *
 */
data class ServiceEta(
        @SerializedName("service_type_id")
        val serviceTypeId: Int? = null,
        @SerializedName("eta")
        val eta: ServiceTypeEta? = null) : Parcelable {
    /**
     * For example, a null id with a present eta is read as flag 0, then flag 1, then the
     * ServiceTypeEta fields.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ServiceTypeEta.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypeId)
        }
        if (eta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceEta> {
        override fun createFromParcel(parcel: Parcel): ServiceEta {
            return ServiceEta(parcel)
        }

        override fun newArray(size: Int): Array<ServiceEta?> {
            return arrayOfNulls(size)
        }
    }
}
