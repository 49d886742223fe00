/*
 * Carries the code and message of an order cancel response, both nullable, and is parcelable so it
 * can pass between Android components.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Data class represents entity of cancel order response
 *
 * @param code response code
 * @param message description for the related request
 */
@Serializable
data class CancelResponseEntity(
    val code: String?,
    val message: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing code or message is written as null and read back
        // as null rather than as an empty string.
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelResponseEntity> =
            object : Parcelable.Creator<CancelResponseEntity> {
                override fun createFromParcel(parcel: Parcel): CancelResponseEntity {
                    // The first string read becomes code and the second becomes message, matching
                    // the write order above.
                    return CancelResponseEntity(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<CancelResponseEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
