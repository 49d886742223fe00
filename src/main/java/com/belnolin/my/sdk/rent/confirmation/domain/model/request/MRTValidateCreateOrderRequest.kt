/*
 * Holds the session id plus optional driver notes and trip purpose used to validate order
 * creation, and serializes them through Android's Parcel in the fixed order session id, notes,
 * purpose.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class MRTValidateCreateOrderRequest(
    val sessionId: String,
    val driverNotes: String?,
    val tripPurpose: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MRTValidateCreateOrderRequest> {
        override fun createFromParcel(parcel: Parcel): MRTValidateCreateOrderRequest {
            return MRTValidateCreateOrderRequest(parcel)
        }

        override fun newArray(size: Int): Array<MRTValidateCreateOrderRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only the session id is asserted non-null; the two optional strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the Parcel constructor, because the fields are read back by position only.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(driverNotes)
        dest.writeString(tripPurpose)
    }
}
