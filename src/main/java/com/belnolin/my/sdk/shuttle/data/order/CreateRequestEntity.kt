/*
 * Wraps the session id used to create an order, serialized under session_id, and parcelable for
 * passing between Android components.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class represents entity of create order request
 *
 * @param sessionId Session Id
 */
@Serializable
class CreateRequestEntity(
    @SerialName("session_id")
    val sessionId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateRequestEntity> =
            object : Parcelable.Creator<CreateRequestEntity> {
                override fun createFromParcel(parcel: Parcel): CreateRequestEntity {
                    // The non-null assertion throws NullPointerException if the parcel holds a
                    // null string; writeToParcel only writes the non-null sessionId, so parcels it
                    // produced pass this check.
                    return CreateRequestEntity(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CreateRequestEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
