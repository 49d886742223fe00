/*
 * Gson-decoded answer to a timezone check: whether the device is in a different location, plus
 * zone, location timezone and device time as strings. It is Parcelable, so writeToParcel stores
 * the Boolean as a presence int and a value int, followed by the three strings in declared order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidateTimezoneResponse(
    @SerializedName("is_different_location")
    val differentLocation: Boolean?,

    @SerializedName("zone")
    val zone: String?,

    @SerializedName("location_timezone")
    val locationTimezone: String?,

    @SerializedName("device_time")
    val deviceTime: String?
) : Parcelable {
    /**
     * The three readString calls must stay in the order zone, locationTimezone, deviceTime to
     * match writeToParcel; since all are strings, a swap would not fail but would silently mix up
     * the values.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value is present
        if (differentLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (differentLocation) 1 else 0)
        }
        parcel.writeString(zone)
        parcel.writeString(locationTimezone)
        parcel.writeString(deviceTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateTimezoneResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateTimezoneResponse {
            return ValidateTimezoneResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateTimezoneResponse?> {
            return arrayOfNulls(size)
        }
    }
}
