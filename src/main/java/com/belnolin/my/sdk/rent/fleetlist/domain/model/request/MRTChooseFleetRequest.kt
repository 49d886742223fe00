package com.belnolin.my.sdk.rent.fleetlist.domain.model.request

import android.os.Parcel
import android.os.Parcelable

/**
 * The `MRTChooseFleetRequest` class represents the request properties for choosing a fleet.
 * It is a Parcelable implementation for serialization and deserialization of the request data.
 *
 * @property sessionId The session ID associated with the fleet selection request.
 * @property fleetId The unique identifier of the fleet.
 */
data class MRTChooseFleetRequest(
    val sessionId: String,
    val fleetId: String
) : Parcelable {

    /**
     * Both fields are strings, so writing them out of order would silently swap sessionId and
     * fleetId on read instead of failing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(fleetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTChooseFleetRequest> {
        override fun createFromParcel(parcel: Parcel): MRTChooseFleetRequest {
            // Reads follow the write order; a null string in either position throws
            // NullPointerException.
            return MRTChooseFleetRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTChooseFleetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
