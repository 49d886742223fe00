/*
 * Carries a ride booking's promotion request: a promo code, pickup and optional dropoff, payment,
 * user and selected fleets. Gson maps it to JSON through the SerializedName keys, and Parcelable
 * lets it pass between Android components. Each nested type writes its fields to the Parcel in a
 * fixed order, and its CREATOR reads them back in that same order. The outer class writes booking,
 * payment, user, then a fleet count followed by the fleets, and reads them back the same way.
 * Adding or reordering a field means changing both writeToParcel and the matching createFromParcel
 * together.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Booking, payment and user have no defaults and must always be supplied. The subscription order
 * id defaults to 0, and the fleet list defaults to empty.
 */
data class RideAutoApplyRequest(
        @SerializedName("promotion_code") val promotionCode: String = "",
        @SerializedName("subscription_order_id") val subscriptionOrderId: Long = 0,
        @SerializedName("language") val language: String = "id",
        @SerializedName("booking") val booking: Booking,
        @SerializedName("payment") val payment: Payment,
        @SerializedName("user") val user: User,
        @SerializedName("selected_fleets") val selectedFleets: List<Fleet> = listOf()): Parcelable {
    /**
     * Nested objects are written inline through their own writeToParcel rather than
     * writeParcelable, so no class name is stored. The reader must therefore call each matching
     * CREATOR directly and in this exact sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionCode)
        parcel.writeLong(subscriptionOrderId)
        parcel.writeString(language)
        booking.writeToParcel(parcel, flags)
        payment.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
        // The count comes before the fleets so the reader knows how many records follow. For
        // example, two fleets write the int 2 and then two fleet records, while an empty list
        // writes only 0.
        parcel.writeInt(selectedFleets.size)
        selectedFleets.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideAutoApplyRequest> {
        override fun createFromParcel(parcel: Parcel): RideAutoApplyRequest {
            // The non-null promotionCode and language were written as non-null strings, so the !!
            // reads hold as long as the write order is kept.
            return RideAutoApplyRequest(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    Booking.createFromParcel(parcel),
                    Payment.createFromParcel(parcel),
                    User.createFromParcel(parcel),
                    mutableListOf<Fleet>().apply {
                        (0 until parcel.readInt()).forEach {
                            // The range is built once from a single readInt before looping, so
                            // each iteration consumes exactly one fleet record and never reads the
                            // count again.
                            add(Fleet.createFromParcel(parcel))
                        }
                    })
        }

        override fun newArray(size: Int): Array<RideAutoApplyRequest?> {
            return arrayOfNulls(size)
        }
    }

    data class Booking(
            @SerializedName("booking_type") val bookingType: String,
            @SerializedName("pickup") val pickup: Pickup,
            @SerializedName("dropoff") val dropoff: Dropoff? = null) : Parcelable {
        /**
         * Dropoff is nullable, so a 0 or 1 presence flag is written after the pickup record.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bookingType)
            pickup.writeToParcel(parcel, flags)
            if (dropoff == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                dropoff.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Booking> {

            override fun createFromParcel(parcel: Parcel): Booking {
                // The flag is read after the whole pickup record, matching the write order. A flag
                // of 1 means two dropoff doubles follow, and a flag of 0 means nothing follows.
                return Booking(
                        parcel.readString()!!,
                        Pickup.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Dropoff.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Booking?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Pickup(
            @SerializedName("latitude") val latitude: Double,
            @SerializedName("longitude") val longitude: Double,
            @SerializedName("time") val time: Long? = null) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            // writeLong cannot represent null, so the optional time is preceded by a presence
            // flag: 0 for absent, or 1 followed by the long.
            if (time == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(time)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Pickup> {
            override fun createFromParcel(parcel: Parcel): Pickup {
                return Pickup(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readLong())
            }

            override fun newArray(size: Int): Array<Pickup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both coordinates are required, so no presence flag is needed and the reader takes exactly
     * two doubles.
     */
    data class Dropoff(
            @SerializedName("latitude") val latitude: Double,
            @SerializedName("longitude") val longitude: Double) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Dropoff> {
            override fun createFromParcel(parcel: Parcel): Dropoff {
                return Dropoff(
                        parcel.readDouble(),
                        parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Dropoff?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Payment(
            @SerializedName("type") val type: String,
            @SerializedName("epayment_token") val ePaymentToken: String? = null) : Parcelable {
        /**
         * Parcel's writeString and readString carry null themselves, so the optional token needs
         * no separate flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(ePaymentToken)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                // The !! relies on type being non-null when written. The token is read without !!,
                // so a stored null comes back as null.
                return Payment(
                        parcel.readString()!!,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Only identifier is required. Email and phone number may be null and round-trip through
     * Parcel's own string null handling.
     */
    data class User(
            @SerializedName("identifier") val identifier: String,
            @SerializedName("email") val email: String? = null,
            @SerializedName("phone_number") val phoneNumber: String? = null) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(identifier)
            parcel.writeString(email)
            parcel.writeString(phoneNumber)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * carType is nullable but has no default, so callers must pass it explicitly, even when it is
     * null.
     */
    data class Fleet(
            @SerializedName("service_type_id") val serviceTypeId: Int,
            @SerializedName("car_type") val carType: String?,
            @SerializedName("car_id") val carId: String? = null): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(serviceTypeId)
            parcel.writeString(carType)
            parcel.writeString(carId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Fleet> {
            /**
             * Fields are read as int, string, string, mirroring writeToParcel; the outer reader
             * calls this once per counted fleet.
             */
            override fun createFromParcel(parcel: Parcel): Fleet {
                return Fleet(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Fleet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
