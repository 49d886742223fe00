/*
 * Holds request data that Gson maps to the snake_case JSON keys in the annotations, and lets it
 * move between Android components as a Parcelable. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * Nullable numbers are written as an int flag: 0 for null, or 1 followed by the value. Nullable
 * strings rely on writeString accepting null. Payment methods are written as a count followed by
 * each PaymentMethods record inline.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults let callers leave out the coordinates, serviceTypeId, minimumFare, payment methods and
 * rentHour.
 */
data class AutoApplyRequest(
        @SerializedName("identifier")
        private val identifier: String,
        @SerializedName("service_type")
        private val serviceType: String,
        @SerializedName("payment_type")
        private val paymentType: String?,
        @SerializedName("pickup_time")
        private val pickupTime: Int,
        @SerializedName("destination_lat")
        private val dropOffLatitude: Double? = null,
        @SerializedName("destination_long")
        private val dropOffLongitude: Double? = null,

        @SerializedName("pickup_lat")
        private val pickupLatitude: Double? = null,
        @SerializedName("pickup_long")
        private val pickupLongitude: Double? = null,
        @SerializedName("epayment_token")
        private val epaymentToken: String?,
        @SerializedName("booking_type")
        private val bookingType: String,
        @SerializedName("service_type_id")
        private val serviceTypeId: Int? = null,
        @SerializedName("phone_number")
        private val phoneNumber: String,
        @SerializedName("email")
        private val email: String,
        @SerializedName("minimum_fare")
        private val minimumFare: Double? = null,
        @SerializedName("payment_methods")
        private val paymentMethods: List<PaymentMethods> = emptyList(),
        @SerializedName("rent_hour")
        private val rentHour: Int? = null
) : Parcelable {
    /**
     * A single payment option inside payment_methods, parcelled as name then token.
     */
    data class PaymentMethods(
            @SerializedName("name")
            private val name: String,
            @SerializedName("epayment_token")
            private val epaymentToken: String
    ) : Parcelable {
        /**
         * Reads the two strings in the order writeToParcel writes them; !! turns an unexpected
         * null into a NullPointerException.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(epaymentToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this creator through the static CREATOR field that the named companion
         * produces; the outer Parcel constructor also calls it directly for each list item.
         */
        companion object CREATOR : Parcelable.Creator<PaymentMethods> {
            override fun createFromParcel(parcel: Parcel): PaymentMethods {
                return PaymentMethods(parcel)
            }

            override fun newArray(size: Int): Array<PaymentMethods?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each read mirrors one write in writeToParcel, in the same order, and a mismatch would shift
     * every later value. The coordinates, serviceTypeId, minimumFare and rentHour first read a
     * presence int: 0 yields null, and any other value means the real value is read next.
     */
    constructor(
            parcel: Parcel
    ) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
            parcel.readInt().let { size ->
                ArrayList<PaymentMethods>(size).apply {
                    // Items are read back to back because writeToParcel writes each PaymentMethods
                    // directly into this parcel; a size of 0 gives an empty list.
                    repeat(size) { add(PaymentMethods.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(serviceType)
        parcel.writeString(paymentType)
        parcel.writeInt(pickupTime)
        // For example, a null dropOffLatitude writes only the int 0, while 1.5 writes the int 1
        // and then the double 1.5, which the constructor reads back in that order.
        if (dropOffLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(dropOffLatitude)
        }
        if (dropOffLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(dropOffLongitude)
        }
        if (pickupLatitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(pickupLatitude)
        }
        if (pickupLongitude == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(pickupLongitude)
        }
        parcel.writeString(epaymentToken)
        parcel.writeString(bookingType)
        if (serviceTypeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTypeId)
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        if (minimumFare == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(minimumFare)
        }
        // The count comes first so the reader knows how many items follow.
        paymentMethods.let {
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        }
        if (rentHour == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rentHour)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoApplyRequest> {
        override fun createFromParcel(parcel: Parcel): AutoApplyRequest {
            return AutoApplyRequest(parcel)
        }

        override fun newArray(size: Int): Array<AutoApplyRequest?> {
            return arrayOfNulls(size)
        }
    }
}
