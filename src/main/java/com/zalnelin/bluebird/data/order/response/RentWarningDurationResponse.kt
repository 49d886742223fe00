/*
 * Holds a localized message and an optional success flag and parcels them. Both fields are
 * nullable, and each is preceded by a presence int so the private constructor can restore nulls.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

data class RentWarningDurationResponse(

        @field:SerializedName("message")
        val message: LocalizedMessageResponse?,

        @field:SerializedName("success")
        val success: Boolean? = null
): Parcelable {

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RentWarningDurationResponse> {
                        override fun createFromParcel(parcel: Parcel): RentWarningDurationResponse = RentWarningDurationResponse(parcel)

                        override fun newArray(size: Int): Array<RentWarningDurationResponse?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(writeTo: Parcel, flags: Int) = writeTo.run {
                if (message != null) {
                        writeInt(1)
                        // The message's fields are written inline by its own writeToParcel, so
                        // LocalizedMessageResponse.CREATOR must read exactly what it writes, or
                        // the success flag that follows is read from the wrong position.
                        message.writeToParcel(writeTo, flags)
                } else {
                        writeInt(0)
                }

                if (success != null) {
                        writeInt(1)
                        // success = true writes 1, 1, success = false writes 1, 0, and null writes
                        // a single 0.
                        writeInt(if (success) 1 else 0)
                } else {
                        writeInt(0)
                }
        }

        private constructor(parcel: Parcel): this(
                if (parcel.readInt() == 0) null else LocalizedMessageResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
}
