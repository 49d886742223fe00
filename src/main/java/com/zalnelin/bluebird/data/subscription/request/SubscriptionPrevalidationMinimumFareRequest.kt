/*
 * Carries a minimum fare estimate together with its service type name and id. It serializes to
 * JSON through Gson keys and to a Parcel in a fixed order of double, string and int.
 */
package com.zalnelin.bluebird.data.subscription.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionPrevalidationMinimumFareRequest(
        @SerializedName("minimum_estimation")
        val minimumEstimation: Double,
        @SerializedName("service_type")
        val serviceType: String,
        @SerializedName("service_type_id")
        val serviceTypeId: Int
) : Parcelable {
    /**
     * Reads values back in the same order writeToParcel writes them. The !! on serviceType holds
     * because that property is non-nullable and so is never written as null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(minimumEstimation)
        parcel.writeString(serviceType)
        parcel.writeInt(serviceTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPrevalidationMinimumFareRequest> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPrevalidationMinimumFareRequest {
            return SubscriptionPrevalidationMinimumFareRequest(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPrevalidationMinimumFareRequest?> {
            return arrayOfNulls(size)
        }
    }
}
