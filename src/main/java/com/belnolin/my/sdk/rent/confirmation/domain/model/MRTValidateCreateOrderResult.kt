/*
 * Holds the result of validating order creation: a required session ID and an optional image URL,
 * parcelled as two strings in that order.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTValidateCreateOrderResult(
    val sessionId: String,
    val imageUrl: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTValidateCreateOrderResult> =
            object : Parcelable.Creator<MRTValidateCreateOrderResult> {
                // sessionId is read with !! since it is always written from a non-null property.
                // imageUrl may come back null.
                override fun createFromParcel(parcel: Parcel): MRTValidateCreateOrderResult {
                    return MRTValidateCreateOrderResult(
                        parcel.readString()!!,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MRTValidateCreateOrderResult?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(imageUrl)
    }

}
