/*
 * Holds fleet content data that Gson maps to the annotated JSON keys, and carries it as a
 * Parcelable. The nested ServiceType and Fare are written straight into the same parcel by their
 * own writeToParcel and read back through their CREATOR. Reading and writing must therefore keep
 * the same order: service type, car id, car type, fare, then rent hour.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentFleet(
        @SerializedName("service_type")
        private val serviceType: ServiceType,
        @SerializedName("car_id")
        private val carId: String?,
        @SerializedName("car_type")
        private val carType: String,
        @SerializedName("fare")
        private val fare: Fare,
        @SerializedName("rent_hour")
        val rentHour: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            ServiceType.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()!!,
            Fare.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        serviceType.writeToParcel(parcel, flags)
        parcel.writeString(carId)
        parcel.writeString(carType)
        fare.writeToParcel(parcel, flags)
        // rentHour uses a presence int: 0 for null, or 1 followed by the value.
        if (rentHour == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rentHour)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentFleet> {
        override fun createFromParcel(parcel: Parcel): ContentFleet {
            return ContentFleet(parcel)
        }

        override fun newArray(size: Int): Array<ContentFleet?> {
            return arrayOfNulls(size)
        }
    }
}
