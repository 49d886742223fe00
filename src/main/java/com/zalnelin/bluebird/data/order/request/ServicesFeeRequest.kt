/*
 * Gson request body carrying one sustainability_fund flag, false unless set, and Parcelable so it
 * can be handed between Android components.
 */
package com.zalnelin.bluebird.data.order.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServicesFeeRequest(
        @SerializedName("sustainability_fund")
        val sustainabilityFund: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServicesFeeRequest> {
            override fun createFromParcel(parcel: Parcel): ServicesFeeRequest {
                return ServicesFeeRequest(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<ServicesFeeRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel maps any
        // nonzero int back to true.
        parcel.writeInt(if (sustainabilityFund) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
