/*
 * Holds the data for a subscription discount request. Gson maps each property to its snake_case
 * JSON key, and Parcelable lets the object pass between Android components. A Parcel is read in
 * sequence with no field names, so writeToParcel and the private Parcel constructor must handle
 * the same fields in the same order and with the same types. CREATOR is what the framework calls
 * to rebuild an instance through that constructor.
 */
package com.zalnelin.bluebird.data.subscription.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.promo.request.ContentFleet

data class SubscriptionDiscountRequest(

        @SerializedName("payment_type")
        val paymentType: String,
        @SerializedName("pickup_latitude")
        val pickupLatitude: Double,
        @SerializedName("pickup_longitude")
        val pickupLongitude: Double,
        @SerializedName("epayment_token")
        val ePaymentToken: String?,
        @SerializedName("epayment_display_name")
        val ePaymentDisplayName: String?,
        @SerializedName("booking_type")
        val bookingType: String,
        @SerializedName("content_fleet")
        val contentFleet: List<ContentFleet>,
        @SerializedName("hashing_fleet")
        val hashingFleet: String,
        @SerializedName("promotion_code")
        val promotionCode: String,
        @SerializedName("dropoff_latitude")
        val dropoffLatitude: Double,
        @SerializedName("dropoff_longitude")
        val dropoffLongitude: Double,
        @SerializedName("subscription_order_id")
        val subscriptionOrderId: Long,
        @SerializedName("pickup_time")
        val pickupTime: String?,
        @SerializedName("actual_service_type_id")
        val actualServiceTypeId: Int? = null

) : Parcelable {
    /**
     * Reads values back in the exact order writeToParcel wrote them. The !! on reads for non-null
     * properties holds because those strings could not have been written as null. Any change to
     * field order on one side must be made on the other, or later fields will be read from the
     * wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            // Size-prefixed list, each element written without a null marker
            parcel.readInt().let { size -> List(size) { ContentFleet.CREATOR.createFromParcel(parcel) } },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeDouble(pickupLatitude)
        parcel.writeDouble(pickupLongitude)
        parcel.writeString(ePaymentToken)
        parcel.writeString(ePaymentDisplayName)
        parcel.writeString(bookingType)
        // Writes the element count first so the reader knows how many ContentFleet entries follow.
        // Each entry is then written inline through its own writeToParcel; an empty list writes
        // just 0.
        parcel.writeInt(contentFleet.size)
        contentFleet.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(hashingFleet)
        parcel.writeString(promotionCode)
        parcel.writeDouble(dropoffLatitude)
        parcel.writeDouble(dropoffLongitude)
        parcel.writeLong(subscriptionOrderId)
        parcel.writeString(pickupTime)

        // Writes a presence flag because a nullable Int has no parcel form of its own: null writes
        // only 0, while 7 writes 1 and then 7. The constructor reads the flag and reads the value
        // only when the flag is not 0.
        if (actualServiceTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actualServiceTypeId)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionDiscountRequest> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDiscountRequest {
            return SubscriptionDiscountRequest(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<SubscriptionDiscountRequest?> {
            return arrayOfNulls(size)
        }
    }
}
