/*
 * Holds the inputs for the reschedule confirmation page (order, date, zone, fare figures, promo
 * and message) and packs them into a Parcel by hand. writeToParcel and createFromParcel must
 * handle the fields in the same order. Each nullable value other than a string is preceded by an
 * int flag: 0 means null and 1 means a value follows.
 */
package com.zalnelin.bluebird.ui.pages.rescheduleconfirmation

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse
import java.util.Date

data class RescheduleConfirmationParam(
    val orderDetail: OrderDetail? = null,
    val date: Date,
    val timeZone: String,
    val pickUpTime: String? = null,
    val isPriceChanged: Boolean? = false,
    val fixedFare: Double? = null,
    val estimatedHigh: Double? = null,
    val estimatedLow: Double? = null,
    val isPromoValid: Boolean? = false,
    val promoCode: String? = null,
    val localizeMessage: LocalizedMessageResponse?
) : Parcelable{

    /**
     * These are body properties, so they are left out of the parcel and of the data class equals,
     * hashCode and copy. A recreated instance gets empty lambdas.
     */
    var onButtonReschedule: () -> Unit = {}
    var onButtonBack: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets the reader skip OrderDetail.CREATOR entirely when the order is absent.
        if (orderDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            orderDetail.writeToParcel(dest, flags)
        }
        // The reader casts this back with `as Date`, so date is never null.
        dest.writeSerializable(date)
        // timeZone is read back with `!!`, which relies on this constructor value being non-null.
        dest.writeString(timeZone)
        dest.writeString(pickUpTime)
        if (isPriceChanged == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints, for example true is written as 1,1, false as 1,0 and null
            // as 0.
            dest.writeInt(if (isPriceChanged) 1 else 0)
        }
        if (fixedFare == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(fixedFare)
        }
        if (estimatedHigh == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(estimatedHigh)
        }
        if (estimatedLow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(estimatedLow)
        }
        if (isPromoValid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPromoValid) 1 else 0)
        }
        dest.writeString(promoCode)
        if (localizeMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            localizeMessage.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RescheduleConfirmationParam> {
        override fun createFromParcel(parcel: Parcel): RescheduleConfirmationParam {
            // Kotlin evaluates the arguments left to right, so each flag is read just before its
            // value, matching the write order.
            return RescheduleConfirmationParam(
                if (parcel.readInt() == 0) null else OrderDetail.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else LocalizedMessageResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RescheduleConfirmationParam?> {
            return arrayOfNulls(size)
        }
    }
}
