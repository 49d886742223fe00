/*
 * Holds the result of submitting a reschedule: type, product type, order id, and plain and
 * localized forms of a title and a message. writeToParcel writes four strings, a flagged localized
 * title, the message, then a flagged localized message. The positional constructor call in CREATOR
 * must read the values in exactly that order.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

/**
 * None of the properties has a default, so building one in code needs all seven arguments.
 */
data class SubmitRescheduleResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("product_type")
    val productType: String?,
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("localized_title")
    val localizedTitle: LocalizedMessageResponse?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("localized_message")
    val localizedMessage: LocalizedMessageResponse?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(productType)
        dest.writeString(orderId)
        dest.writeString(title)
        if (localizedTitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            localizedTitle.writeToParcel(dest, flags)
        }
        // The message sits between the two localized blocks, so reads and writes of these three
        // values must stay interleaved this way.
        dest.writeString(message)
        if (localizedMessage == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        localizedMessage.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmitRescheduleResponse> {
            override fun createFromParcel(parcel: Parcel): SubmitRescheduleResponse {
                // All four leading values are String?, so swapping any two reads would still
                // compile but would put values in the wrong fields.
                return SubmitRescheduleResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else LocalizedMessageResponse.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) LocalizedMessageResponse.CREATOR.createFromParcel(parcel)
                    else null
                )
            }

            override fun newArray(size: Int): Array<SubmitRescheduleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
