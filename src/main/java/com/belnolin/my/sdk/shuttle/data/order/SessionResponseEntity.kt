/*
 * Carries a session identifier decoded from the JSON key session_id and made Parcelable so it can
 * travel between Android components. The parcel holds only the nullable string, which Creator
 * reads straight back into a new instance. Because sessionId is a var, it can be changed after
 * construction.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionResponseEntity(
    @SerialName("session_id")
    var sessionId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SessionResponseEntity> {
        override fun createFromParcel(parcel: Parcel): SessionResponseEntity {
            return SessionResponseEntity(parcel.readString())
        }

        override fun newArray(size: Int): Array<SessionResponseEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionResponseEntity> = Creator()
    }
}
