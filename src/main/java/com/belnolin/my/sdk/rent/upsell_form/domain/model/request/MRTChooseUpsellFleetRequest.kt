/*
 * Names the fleet chosen for a session and duration and passes it through an Android Parcel as
 * three strings in declaration order. createFromParcel reads them back by position, so the write
 * and read orders must match.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class MRTChooseUpsellFleetRequest(
    val sessionId: String,
    val fleetId: String,
    val durationId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(fleetId)
        dest.writeString(durationId)
    }

    companion object CREATOR : Parcelable.Creator<MRTChooseUpsellFleetRequest> {
        override fun createFromParcel(parcel: Parcel): MRTChooseUpsellFleetRequest {
            // The arguments map by position to sessionId, fleetId and durationId, and each !!
            // throws if its slot held null.
            return MRTChooseUpsellFleetRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTChooseUpsellFleetRequest?> {
            return arrayOfNulls(size)
        }
    }
}
