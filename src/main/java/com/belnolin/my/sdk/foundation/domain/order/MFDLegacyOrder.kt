/*
 * Holds one order as decoded by kotlinx.serialization, where snake_case keys map onto the
 * properties. It offers derived payment flags and pickup or drop-off lookups chosen by
 * MPLPlaceType. It also implements Parcelable by hand. writeToParcel emits the fields in a fixed
 * sequence, and Creator.createFromParcel reads them back in exactly that sequence, so any added,
 * removed or reordered field must change in both places. Nullable numbers go behind an int marker,
 * and enums travel by their constant names.
 */
package com.belnolin.my.sdk.foundation.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Order information
 */
@Serializable
data class MFDLegacyOrder(
    @SerialName("order_id")
    val orderId: Long?,
    @SerialName("order_booking_id")
    val orderBookingId: String?,
    @SerialName("product_type")
    val productType: String,
    @SerialName("job_id")
    val jobId: String,
    val category: String,
    val icon: String,
    @SerialName("order_type")
    val orderType: MFDOrderType,
    @SerialName("order_state")
    val orderState: MFDOrderState,
    @SerialName("pickup_time")
    val pickupTime: String,
    val zone: String,
    val timezone: String,
    @SerialName("pickup_address")
    val pickupAddress: String,
    @SerialName("dropoff_address")
    val dropOffAddress: String,
    @SerialName("created_at")
    val createdAt: Long,
    @SerialName("dropoff_time")
    val dropOffAt: Long,
    @SerialName("car_number")
    val carNumber: String,
    val passcode: String,
    @SerialName("driver_name")
    val driverName: String,
    @SerialName("driver_phone")
    val driverPhone: String,
    @SerialName("driver_photo")
    val driverPhoto: String,
    @SerialName("is_rated")
    val isRated: Boolean,
    @SerialName("rating_value")
    val ratingValue: Int,
    @SerialName("payment_state")
    val paymentState: MFDOrderPaymentState,
    @SerialName("payment_method")
    val paymentMethod: String,
    val amount: Double,
    @SerialName("outstanding_amount")
    val outstandingAmount: Double,
    @SerialName("is_new_gb")
    val isNewGB: Boolean,
    val pickupLat: Double,
    val pickupLng: Double,
    val dropOffLat: Double?,
    val dropOffLng: Double?,
    val isRentDailyLegacy: Boolean
) : Parcelable {

    // True only when some amount is still owed and the payment state is not processing; an
    // outstanding amount of 0.0 or below gives false whatever the state.
    val isPaymentOutStanding: Boolean
        get() = outstandingAmount > 0 && !paymentState.isPaymentProcessing

    // Lowercasing makes the check case-insensitive, so "CASH" and "Cash" both count as cash.
    val isCashPayment: Boolean
        get() = paymentMethod.lowercase() == "cash"

    // DROP_OFF selects the drop-off pair, and every other place type falls back to pickup. The
    // nullable drop-off values go through orZero before the coordinate is built.
    fun extractCoordinate(type: MPLPlaceType): MPLCoordinate? {
        val info = when (type) {
            MPLPlaceType.DROP_OFF -> MPLCoordinate(
                latitude = dropOffLat.orZero(), longitude = dropOffLng.orZero()
            )

            else -> MPLCoordinate(
                latitude = pickupLat.orZero(), longitude = pickupLng.orZero()
            )
        }
        // Callers get null, never a coordinate that isValid rejects.
        return if (info.isValid()) {
            info
        } else {
            null
        }
    }

    // Uses the same selection as extractCoordinate: any type other than DROP_OFF yields the pickup
    // address. The result is never null.
    fun extractAddress(type: MPLPlaceType): String {
        return when (type) {
            MPLPlaceType.DROP_OFF -> dropOffAddress
            else -> pickupAddress
        }
    }

    // Zero flags no special objects, such as file descriptors, in the parcel contents.
    override fun describeContents(): Int = 0

    // The write sequence here is the read contract for Creator.createFromParcel. A mismatch shifts
    // every later read onto the wrong field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The int marker comes first: 0 means null and nothing follows, 1 means a long
            // follows.
            if (orderId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(orderId)
            }
            // orderBookingId is the only string allowed to be null; the reader keeps it nullable.
            writeString(orderBookingId)
            writeString(productType)
            writeString(jobId)
            writeString(category)
            writeString(icon)
            // Enums are written by name and restored with valueOf, so renaming a constant makes
            // reading an older parcel throw IllegalArgumentException.
            writeString(orderType.name)
            writeString(orderState.name)
            writeString(pickupTime)
            writeString(zone)
            writeString(timezone)
            writeString(pickupAddress)
            writeString(dropOffAddress)
            writeLong(createdAt)
            writeLong(dropOffAt)
            writeString(carNumber)
            writeString(passcode)
            writeString(driverName)
            writeString(driverPhone)
            writeString(driverPhoto)
            // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isRated) 1 else 0)
            writeInt(ratingValue)
            writeString(paymentState.name)
            writeString(paymentMethod)
            writeDouble(amount)
            writeDouble(outstandingAmount)
            writeInt(if (isNewGB) 1 else 0)
            writeDouble(pickupLat)
            writeDouble(pickupLng)
            // Each drop-off coordinate carries its own marker, so latitude and longitude can be
            // null independently.
            if (dropOffLat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(dropOffLat)
            }
            if (dropOffLng == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(dropOffLng)
            }
            writeInt(if (isRentDailyLegacy) 1 else 0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MFDLegacyOrder> = Creator()
    }

    class Creator : Parcelable.Creator<MFDLegacyOrder> {
        override fun createFromParcel(input: Parcel): MFDLegacyOrder {
            // Named arguments follow the write order field by field. Every non-null string uses
            // !!, so a null in those slots throws NullPointerException.
            return MFDLegacyOrder(
                orderId = if (input.readInt() == 0) {
                    null
                } else {
                    input.readLong()
                },
                orderBookingId = input.readString(),
                productType = input.readString()!!,
                jobId = input.readString()!!,
                category = input.readString()!!,
                icon = input.readString()!!,
                orderType = MFDOrderType.valueOf(input.readString()!!),
                orderState = MFDOrderState.valueOf(input.readString()!!),
                pickupTime = input.readString()!!,
                zone = input.readString()!!,
                timezone = input.readString()!!,
                pickupAddress = input.readString()!!,
                dropOffAddress = input.readString()!!,
                createdAt = input.readLong(),
                dropOffAt = input.readLong(),
                carNumber = input.readString()!!,
                passcode = input.readString()!!,
                driverName = input.readString()!!,
                driverPhone = input.readString()!!,
                driverPhoto = input.readString()!!,
                isRated = input.readInt() != 0,
                ratingValue = input.readInt(),
                paymentState = MFDOrderPaymentState.valueOf(input.readString()!!),
                paymentMethod = input.readString()!!,
                amount = input.readDouble(),
                outstandingAmount = input.readDouble(),
                isNewGB = input.readInt() != 0,
                pickupLat = input.readDouble(),
                pickupLng = input.readDouble(),
                dropOffLat = if (input.readInt() == 0) {
                    null
                } else {
                    input.readDouble()
                },
                dropOffLng = if (input.readInt() == 0) {
                    null
                } else {
                    input.readDouble()
                },
                isRentDailyLegacy = input.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, for Parcel to fill when reading typed
         * arrays.
         */
        override fun newArray(size: Int): Array<out MFDLegacyOrder?> {
            return arrayOfNulls(size)
        }
    }
}
