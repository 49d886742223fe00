/*
 * Carries the body of a promotion discount request, which Gson maps to JSON keys, and can also be
 * written to an Android Parcel. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with the same encodings. The
 * companion CREATOR rebuilds an instance through that constructor.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionDiscountRequest(
    @SerializedName("dropoff_latitude")
    private val dropoffLatitude: Double,

    @SerializedName("dropoff_longitude")
    private val dropoffLongitude: Double,

    @SerializedName("epayment_token")
    private val epaymentToken: String?,

    @SerializedName("payment_type")
    private val paymentType: String?,

    @SerializedName("pickup_latitude")
    private val pickupLatitude: Double,

    @SerializedName("pickup_longitude")
    private val pickupLongitude: Double,

    @SerializedName("pickup_time")
    private val pickupTime: String?,

    @SerializedName("booking_type")
    private val bookingType: String,

    @SerializedName("promotion_code")
    private val promotionCode: String,

    @SerializedName("payment_methods")
    private val paymentMethods: List<PromoPaymentMethod>,

    @SerializedName("language")
    private val language: String,

    @SerializedName("service_type")
    private val serviceType: Int,

    @SerializedName("car_id")
    private val carId: String?,

    @SerializedName("car_type")
    private val carType: String,

    @SerializedName("category")
    private val category: String,

    @SerializedName("rent_hour")
    private val rentHour: Int?
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel wrote them. The !! on booking type,
     * promotion code, language, car type and category throws if one of those slots holds a null
     * string, and writeToParcel never writes null there because those properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        readPaymentMethods(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        // A leading 0 marks a null rent hour, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(dropoffLatitude)
        parcel.writeDouble(dropoffLongitude)
        parcel.writeString(epaymentToken)
        parcel.writeString(paymentType)
        parcel.writeDouble(pickupLatitude)
        parcel.writeDouble(pickupLongitude)
        parcel.writeString(pickupTime)
        parcel.writeString(bookingType)
        parcel.writeString(promotionCode)
        // Writes the list size first so that readPaymentMethods knows how many items to read, and
        // then each item writes its own fields inline with no per-item marker.
        parcel.writeInt(paymentMethods.size)
        for (method in paymentMethods) {
            method.writeToParcel(parcel, flags)
        }
        parcel.writeString(language)
        parcel.writeInt(serviceType)
        parcel.writeString(carId)
        parcel.writeString(carType)
        parcel.writeString(category)
        // Writes the nullable rent hour as a flag followed by the value. For example, 3 is written
        // as 1 then 3, and null is written as a lone 0, which matches the check at the end of the
        // Parcel constructor.
        rentHour?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<PromotionDiscountRequest> {
        override fun createFromParcel(parcel: Parcel): PromotionDiscountRequest {
            return PromotionDiscountRequest(parcel)
        }

        override fun newArray(size: Int): Array<PromotionDiscountRequest?> {
            return arrayOfNulls(size)
        }

        // The list is written as its size followed by the bare items
        private fun readPaymentMethods(parcel: Parcel): List<PromoPaymentMethod> {
            val count = parcel.readInt()
            // Sizes the list to the stored count before filling it. A count of 0 gives an empty
            // list, and a negative count would make ArrayList throw IllegalArgumentException.
            val list = ArrayList<PromoPaymentMethod>(count)
            for (i in 0 until count) {
                // Each item must read exactly what its writeToParcel produced, or every field read
                // after the list comes out shifted.
                list.add(PromoPaymentMethod.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
