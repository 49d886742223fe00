package com.belnolin.my.sdk.rent.fleetlist.domain.model.request

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate

/**
 * The `MRTFleetListRequest` class represents the request properties for retrieving fleet information.
 * It includes details such as session ID, coordinates, date, time, duration, and order ID.
 * This class is Parcelable for easy serialization and deserialization.
 *
 * @property sessionId The session ID associated with the fleet list request.
 * @property coordinate The coordinate associated with the fleet list request.
 * @property date The date for which the fleet information is requested.
 * @property time The time for which the fleet information is requested.
 * @property duration The duration for which the fleet information is requested.
 * @property orderId The order ID associated with the fleet list request.
 */
data class MRTFleetListRequest(
    val sessionId: String,
    val coordinate: MRTCoordinate,
    val date: String,
    val time: String,
    val duration: String,
    val orderId: String?
) : Parcelable {

    /**
     * The coordinate is written inline through its own writeToParcel rather than writeParcelable,
     * so no class name is stored and the reader must call MRTCoordinate.CREATOR at this exact
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        coordinate.writeToParcel(dest, flags)
        dest.writeString(date)
        dest.writeString(time)
        dest.writeString(duration)
        // orderId is the only nullable field; writeString stores null and readString returns it
        // unchanged.
        dest.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTFleetListRequest> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListRequest {
            // Reads follow the write order: sessionId, coordinate, date, time, duration, orderId.
            // The four required strings use !!, so a null among them throws.
            return MRTFleetListRequest(
                parcel.readString()!!,
                MRTCoordinate.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MRTFleetListRequest?> {
            return arrayOfNulls(size)
        }
    }
}
