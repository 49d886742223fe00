/*
 * Holds a payment type with its summary and description from JSON, and parcels them as three
 * non-null strings.
 */
package com.zalnelin.bluebird.data.payment.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentInfo(
        @SerializedName("type") val type: String,
        @SerializedName("summary") val summary: String,
        @SerializedName("description") val description: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(summary)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            // Reads type, summary and description in the order writeToParcel writes them. A null
            // string read back fails its !! with a NullPointerException.
            override fun createFromParcel(source: Parcel): PaymentInfo =
                PaymentInfo(source.readString()!!, source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
        }
    }
}
