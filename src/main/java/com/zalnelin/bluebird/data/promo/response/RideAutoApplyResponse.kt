/*
 * Carries an automatically applied ride promotion. Gson maps JSON keys onto the constructor
 * properties, and a hand-written Parcelable implementation passes the object between Android
 * components. writeToParcel and CREATOR.createFromParcel use the same thirteen-field order. No
 * null flags are written, because the numbers are primitives and the strings rely on writeString's
 * own null marker.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor for Gson, and
 * missing keys leave numbers at zero and strings null.
 */
data class RideAutoApplyResponse(
        @SerializedName("service_type_id") val serviceTypeId: Long = 0,
        @SerializedName("car_id") val carId: String? = null,
        @SerializedName("car_type") val carType: String? = null,
        @SerializedName("subscription_order_id") val subscriptionOrderId: Long = 0,
        @SerializedName("code") val code: String? = null,
        @SerializedName("title_id") val titleId: String? = null,
        @SerializedName("title_en") val titleEn: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("discount") val discount: Double = 0.0,
        @SerializedName("fixed_fare") val fixedFare: Double = 0.0,
        @SerializedName("est_min") val estMin: Double = 0.0,
        @SerializedName("est_max") val estMax: Double = 0.0,
        @SerializedName("normal_fare") val normalFare: Double = 0.0
) : Parcelable {

    override fun describeContents() = 0

    /**
     * with(dest) routes each write to dest, and the block returns Unit from its last writeDouble,
     * which matches the override.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(serviceTypeId)
        writeString(carId)
        writeString(carType)
        writeLong(subscriptionOrderId)
        writeString(code)
        writeString(titleId)
        writeString(titleEn)
        writeString(description)
        writeDouble(discount)
        writeDouble(fixedFare)
        writeDouble(estMin)
        writeDouble(estMax)
        writeDouble(normalFare)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideAutoApplyResponse> = object : Parcelable.Creator<RideAutoApplyResponse> {
            // Reads in write order: the first readLong is serviceTypeId, and the fourth value,
            // another readLong, is subscriptionOrderId.
            override fun createFromParcel(source: Parcel): RideAutoApplyResponse = RideAutoApplyResponse(
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble(),
                    source.readDouble()
            )
            override fun newArray(size: Int): Array<RideAutoApplyResponse?> = arrayOfNulls(size)
        }
    }
}
