/*
 * Names the session and duration for an upsell form request and parcels them as two strings,
 * sessionId then durationId.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class MRTUpsellFormRequest(
    val sessionId: String,
    val durationId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(durationId)
    }

    companion object CREATOR : Parcelable.Creator<MRTUpsellFormRequest> {
        override fun createFromParcel(parcel: Parcel): MRTUpsellFormRequest {
            // The values are read back in write order, sessionId first; because both are strings,
            // swapping the writes would silently swap the values.
            return MRTUpsellFormRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTUpsellFormRequest?> {
            return arrayOfNulls(size)
        }
    }
}
