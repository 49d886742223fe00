/*
 * Holds a trip purpose and its use count, both nullable strings read from the JSON keys
 * number_of_used and trip_purpose, and carries them across Android parcels. writeToParcel and
 * Creator must handle the two strings in the same order.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LastTripPurposeEntity(
    @SerialName("number_of_used")
    val numberOfUsed: String?,
    @SerialName("trip_purpose")
    val tripPurpose: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(numberOfUsed)
        dest.writeString(tripPurpose)
    }

    class Creator : Parcelable.Creator<LastTripPurposeEntity> {
        /**
         * Reads the fields in the order writeToParcel wrote them, and either may come back null.
         */
        override fun createFromParcel(parcel: Parcel): LastTripPurposeEntity = LastTripPurposeEntity(
            numberOfUsed = parcel.readString(),
            tripPurpose = parcel.readString(),
        )

        override fun newArray(size: Int): Array<LastTripPurposeEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastTripPurposeEntity> = Creator()
    }
}
