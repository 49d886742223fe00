/*
 * Carries the fields for prevalidating a promotion code as a JSON body, with Gson mapping each
 * property to the snake_case key named in its SerializedName, and lets the same object travel
 * between Android components as a Parcelable. writeToParcel writes the properties in declaration
 * order, and the private constructor reads them back in exactly that order, so both must change
 * together: a field added to one side only shifts every later read. Nested fare and payment lists
 * are written element by element by their own writeToParcel and rebuilt through each element
 * type's CREATOR.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable so any key can be left out; isRent and isEzpay default to false only
 * when no argument is given and can still be set to null explicitly.
 */
data class PromoPreValidationRequest(
        @SerializedName("promotion_code")
        val promotionCode: String?,
        @SerializedName("identifier")
        val userId: String?,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("service_type")
        val serviceType: String?,
        @SerializedName("service_type_id")
        val serviceTypeId: Int?,
        @SerializedName("pickup_time")
        val pickupTime: Long?,
        @SerializedName("minimum_fares")
        val minimumFares: List<PromoPreValidationMinimumFare>?,
        @SerializedName("destination_lat")
        val destinationLatitude: Double?,
        @SerializedName("destination_long")
        val destinationLongitude: Double?,
        @SerializedName("pickup_lat")
        val pickupLatitude: Double?,
        @SerializedName("pickup_long")
        val pickupLongitude: Double?,
        @SerializedName("booking_type")
        val bookingType: String?,
        @SerializedName("payment_methods")
        val paymentMethods: List<PromoPaymentMethod>?,
        @SerializedName("language")
        val language: String?,
        @SerializedName("promotion_codes")
        val promotionCodes: List<String>?,
        @SerializedName("rent_hour")
        val rentHour: Int?,
        @SerializedName("is_rent")
        val isRent: Boolean? = false,
        @SerializedName("is_ezpay")
        val isEzpay: Boolean? = false
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.run {
                // The list carries its element count first; two fares, for example, are written as
                // flag 1, count 2, then each fare's fields, and the loop below reads exactly two
                // fares back in the same order.
                val size = readInt()
                ArrayList<PromoPreValidationMinimumFare>(size).apply {
                    (0 until size).forEach { _ ->
                        add(PromoPreValidationMinimumFare.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.run {
                // Same layout as the fares: a count, then each method rebuilt through
                // PromoPaymentMethod.CREATOR in the order it was written.
                val size = readInt()
                ArrayList<PromoPaymentMethod>(size).apply {
                    (0 until size).forEach { _ ->
                        add(PromoPaymentMethod.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    )

    // Strings go through writeString, which encodes null by itself, so only the boxed numbers,
    // booleans and lists below need an explicit presence int.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promotionCode)
        dest.writeString(userId)
        dest.writeString(phoneNumber)
        dest.writeString(email)
        dest.writeString(serviceType)
        // The flag is written even when the value is null, so the reader always consumes one int
        // before deciding whether a value follows.
        serviceTypeId.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeInt(it)
        }
        pickupTime.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeLong(it)
        }
        minimumFares.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                dest.writeInt(it.size)
                it.forEach { minFare ->
                    minFare.writeToParcel(dest, flags)
                }
            }
        }
        destinationLatitude.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeDouble(it)
        }
        destinationLongitude.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeDouble(it)
        }
        pickupLatitude.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeDouble(it)
        }
        pickupLongitude.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeDouble(it)
        }
        dest.writeString(bookingType)
        paymentMethods.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                dest.writeInt(it.size)
                it.forEach { payment ->
                    payment.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(language)
        // writeStringList handles a null list on its own and pairs with createStringArrayList in
        // the constructor, so no presence flag comes before it.
        dest.writeStringList(promotionCodes)
        rentHour.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeInt(it)
        }
        // Booleans are stored as two ints when present: isRent = true writes 1 then 1, false
        // writes 1 then 0, and null writes only 0.
        isRent.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeInt(if (it) 1 else 0)
        }
        isEzpay.let {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null)
                dest.writeInt(if (it) 1 else 0)
        }
    }

    // Zero says the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }

    // Creator delegates to the private constructor, so reading only works while that constructor
    // mirrors writeToParcel field for field.
    class Creator : Parcelable.Creator<PromoPreValidationRequest> {
        override fun createFromParcel(parcel: Parcel): PromoPreValidationRequest {
            return PromoPreValidationRequest(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the framework to populate.
         */
        override fun newArray(size: Int): Array<PromoPreValidationRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it
         * when unparcelling this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PromoPreValidationRequest> = Creator()
    }
}
