/*
 * Describes one legacy order record decoded from JSON. The record also moves between Android
 * components as a Parcelable that carries its own JSON text. Every property is nullable and
 * defaults to null, so a JSON key that is absent decodes to null instead of failing. writeToParcel
 * encodes the whole object with the default kotlinx Json instance, and CREATOR decodes it with
 * that same instance, so the encoded text and the class always stay in step.
 */
package com.belnolin.my.sdk.foundation.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * One order of the gateway's legacy order lists (api/v6/me/orders/...), as the app's own order
 * model reads it.
 */
@Serializable
data class LegacyOrderEntity(
    @SerialName("order_id") val orderId: Long? = null,
    @SerialName("order_booking_id") val orderBookingId: String? = null,
    @SerialName("product_type") val productType: String? = null,
    @SerialName("job_id") val jobId: String? = null,
    val category: String? = null,
    @SerialName("service_type_detail") val serviceTypeDetail: ServiceTypeDetailEntity? = null,
    @SerialName("booking_type") val orderType: String? = null,
    val status: Int? = null,
    @SerialName("payment_status") val paymentStatus: String? = null,
    @SerialName("pickup_time") val pickupTime: String? = null,
    val zone: String? = null,
    val timezone: String? = null,
    @SerialName("pickup_address") val pickupAddress: String? = null,
    @SerialName("dropoff_address") val dropOffAddress: String? = null,
    @SerialName("created_at") val createdAt: Long? = null,
    @SerialName("dropoff_at") val dropOffAt: Long? = null,
    @SerialName("car_number") val carNumber: String? = null,
    @SerialName("pass_code") val passCode: String? = null,
    @SerialName("driver_name") val driverName: String? = null,
    @SerialName("driver_phone") val driverPhone: String? = null,
    @SerialName("driver_photo") val driverPhoto: String? = null,
    @SerialName("is_rated") val isRated: Boolean? = null,
    val score: Int? = null,
    @SerialName("payment_method") val paymentMethod: String? = null,
    @SerialName("final_fare") val finalFare: Double? = null,
    val outstanding: Double? = null,
    @SerialName("is_new_gb") val isNewGB: Boolean? = null,
    @SerialName("pickup_latitude") val pickupLatitude: Double? = null,
    @SerialName("pickup_longitude") val pickupLongitude: Double? = null,
    @SerialName("dropoff_latitude") val dropOffLatitude: Double? = null,
    @SerialName("dropoff_longitude") val dropOffLongitude: Double? = null,
    @SerialName("gb_rent_multi_days_legacy") val isRentDailyLegacy: Boolean? = null
) : Parcelable {

    // Holds the service_type_detail object, of which only icon_v6 is read. A missing key leaves
    // icon null.
    @Serializable
    data class ServiceTypeDetailEntity(@SerialName("icon_v6") val icon: String? = null)

    // Returns 0 because the parcel holds only one string and no file descriptors.
    override fun describeContents(): Int = 0

    /**
     * The order travels as its JSON form, which CREATOR decodes again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The default Json does not encode properties that equal their defaults, so null fields
        // are left out of the text. Decoding then fills them back in as null, which keeps the
        // round trip exact.
        dest.writeString(Json.encodeToString(serializer(), this))
    }

    // Parcelable lookup needs a static field named CREATOR. @JvmField puts the companion value
    // there.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegacyOrderEntity> = object : Parcelable.Creator<LegacyOrderEntity> {
            // Expects the single JSON string that writeToParcel wrote at this position. A null
            // string throws NullPointerException through the !!, and text that is not this class's
            // JSON throws SerializationException.
            override fun createFromParcel(parcel: Parcel): LegacyOrderEntity =
                Json.decodeFromString(serializer(), parcel.readString()!!)

            // Allocates an array of nulls for Parcelable to fill.
            override fun newArray(size: Int): Array<LegacyOrderEntity?> = arrayOfNulls(size)
        }
    }
}
