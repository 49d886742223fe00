/*
 * Carries a minimum fare estimate with its service type and optional rent hour, named for JSON by
 * Gson and passed between Android components as a Parcelable. Writer and reader must keep the same
 * field order: double, int, string, then a presence flag.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromoPreValidationMinimumFare(
    @SerializedName("minimum_estimation")
    val minimumEstimation: Double,
    @SerializedName("service_type_id")
    val serviceTypeId: Int,
    @SerializedName("service_type")
    val serviceType: String,
    @SerializedName("rent_hour")
    val rentHour: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PromoPreValidationMinimumFare> {
            // Reads in writeToParcel's order; the !! throws if the service type string reads back
            // null.
            override fun createFromParcel(parcel: Parcel): PromoPreValidationMinimumFare {
                return PromoPreValidationMinimumFare(
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    // A leading 0 marks an absent rent hour
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PromoPreValidationMinimumFare?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(minimumEstimation)
        dest.writeInt(serviceTypeId)
        dest.writeString(serviceType)
        // Example: rentHour 3 writes 1 then 3, while null writes only 0, so the reader consumes
        // two ints or one.
        if (rentHour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rentHour)
        }
    }
}
