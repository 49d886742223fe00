/*
 * Describes the server's answer to a reschedule confirmation: Gson fills the nullable fields from
 * the JSON keys in @SerializedName, and Parcelable lets the object travel between Android
 * components. writeToParcel and the private Parcel constructor share one fixed field order. Each
 * nullable number or boolean is written as a presence int (0 for null, 1 for present), followed by
 * its value only when present. Strings go through writeString/readString, which carry null
 * themselves, and the nested message is flagged and then delegated to its own parceling.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse

data class RescheduleConfirmationInfoResponse(
    @SerializedName("pickup_time")
    val pickUpTime: String?,

    @SerializedName("is_price_changed")
    val isPriceChanged: Boolean?,

    @SerializedName("fixed")
    val fixedFare: Double?,

    @SerializedName("estimated_high")
    val estimatedHigh: Double?,

    @SerializedName("estimated_low")
    val estimatedLow: Double?,

    @SerializedName("is_promo_valid")
    val isPromoValid: Boolean?,

    @SerializedName("promo_code")
    val promoCode: String?,

    @SerializedName("localized_message")
    val message: LocalizedMessageResponse?
) : Parcelable {
    /**
     * Must read in exactly the order writeToParcel writes. For example, isPriceChanged = true
     * takes two ints (1, 1) and null takes one int (0), so reading one field out of order shifts
     * every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) LocalizedMessageResponse.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pickUpTime)
        // A Boolean? is stored as a presence int and then 1 or 0 for true or false, because the
        // value is written with writeInt.
        if (isPriceChanged == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isPriceChanged) 1 else 0)
        }
        if (fixedFare == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(fixedFare)
        }
        if (estimatedHigh == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(estimatedHigh)
        }
        if (estimatedLow == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(estimatedLow)
        }
        if (isPromoValid == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isPromoValid) 1 else 0)
        }
        dest.writeString(promoCode)
        // The nested message is written inline by its own writeToParcel after a presence int, so
        // the constructor must decode it through LocalizedMessageResponse.CREATOR at this same
        // position.
        if (message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            message.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RescheduleConfirmationInfoResponse> {
            override fun createFromParcel(parcel: Parcel): RescheduleConfirmationInfoResponse {
                return RescheduleConfirmationInfoResponse(parcel)
            }

            override fun newArray(size: Int): Array<RescheduleConfirmationInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
