/*
 * Holds the subscription prevalidation payload, which Gson serializes to JSON under the snake_case
 * keys given in the annotations and which is passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order, with
 * the same presence flags and size prefixes. Nested minimum fares and payment methods are written
 * by their own writeToParcel and read back through their CREATOR. Any added or reordered field
 * must change on both sides together.
 */
package com.zalnelin.bluebird.data.subscription.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionPrevalidationRequest(
        @SerializedName("identifier")
        val identifier: String,
        @SerializedName("phone_number")
        val phoneNumber: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("service_types")
        val serviceTypes: List<Int>?,
        @SerializedName("order_id")
        val orderId: String?,
        @SerializedName("subscription_id")
        val subscriptionId: String?,
        @SerializedName("service_type")
        val currentServiceType: String?,
        @SerializedName("service_type_id")
        val currentServiceTypeId: Int,
        @SerializedName("payment_type")
        val currentPaymentType: String,
        @SerializedName("epayment_token")
        val currentEpaymentToken: String,
        @SerializedName("pickup_time")
        val pickupTime: Long,
        @SerializedName("destination_lat")
        val destinationLat: Double?,
        @SerializedName("destination_long")
        val destinationLong: Double?,
        @SerializedName("pickup_lat")
        val pickupLat: Double,
        @SerializedName("pickup_long")
        val pickupLong: Double,
        @SerializedName("booking_type")
        val bookingType: String,
        @SerializedName("minimum_fare")
        val currentMinFare: Double,
        @SerializedName("minimum_fares")
        val minimumFares: List<SubscriptionPrevalidationMinimumFareRequest>,
        @SerializedName("payment_methods")
        val paymentMethods: List<SubscriptionPrevalidationPaymentMethodRequest>,
        @SerializedName("language")
        val language: String
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, lists by their size.
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else ArrayList<Int>().apply { repeat(source.readInt()) { add(source.readInt()) } },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readLong(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readString()!!,
            source.readDouble(),
            ArrayList<SubscriptionPrevalidationMinimumFareRequest>().apply { repeat(source.readInt()) { add(SubscriptionPrevalidationMinimumFareRequest.CREATOR.createFromParcel(source)) } },
            ArrayList<SubscriptionPrevalidationPaymentMethodRequest>().apply { repeat(source.readInt()) { add(SubscriptionPrevalidationPaymentMethodRequest.CREATOR.createFromParcel(source)) } },
            source.readString()!!
    )

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents() = 0

    // with(dest) sends every write to the parcel, and the trailing Unit makes the block's value
    // match the override's return type.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(identifier)
        writeString(phoneNumber)
        writeString(email)
        // A null list writes a single 0. Otherwise it writes 1, then the size, then each element,
        // so [3, 5] becomes 1, 2, 3, 5, which the constructor reads back as flag, count and items.
        if (serviceTypes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(serviceTypes.size)
            serviceTypes.forEach { writeInt(it) }
        }
        // Nullable strings need no flag because writeString accepts null and readString returns
        // it.
        writeString(orderId)
        writeString(subscriptionId)
        writeString(currentServiceType)
        writeInt(currentServiceTypeId)
        writeString(currentPaymentType)
        writeString(currentEpaymentToken)
        writeLong(pickupTime)
        // Each coordinate has its own flag because writeDouble cannot carry null, and the smart
        // cast after the check allows the plain double write.
        if (destinationLat == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(destinationLat)
        }
        if (destinationLong == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(destinationLong)
        }
        writeDouble(pickupLat)
        writeDouble(pickupLong)
        writeString(bookingType)
        writeDouble(currentMinFare)
        // These lists are non-null, so only the size is written first, with no presence flag. The
        // constructor then calls each element type's CREATOR that many times.
        writeInt(minimumFares.size)
        minimumFares.forEach { it.writeToParcel(this, flags) }
        writeInt(paymentMethods.size)
        paymentMethods.forEach { it.writeToParcel(this, flags) }
        writeString(language)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPrevalidationRequest> = object : Parcelable.Creator<SubscriptionPrevalidationRequest> {
            override fun createFromParcel(source: Parcel): SubscriptionPrevalidationRequest = SubscriptionPrevalidationRequest(source)
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<SubscriptionPrevalidationRequest?> = arrayOfNulls(size)
        }
    }
}
