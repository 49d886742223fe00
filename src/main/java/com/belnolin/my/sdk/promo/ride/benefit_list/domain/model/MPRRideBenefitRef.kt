/*
 * Identifies a benefit either by promotion code or by subscription order id, and moves it through
 * a Parcel by writing and reading the two fields in the same order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPRRideBenefitRef(
    val promotionCode: String = "",
    val subscriptionOrderId: Long = 0
) : Parcelable {

    /**
     * A non-blank code wins, so a ref with both a code and an order id counts as PROMO.
     */
    val type: MPRRideBenefitType
        get() = if (promotionCode.isNotBlank()) MPRRideBenefitType.PROMO else MPRRideBenefitType.SUBSCRIPTION

    /**
     * A whitespace-only code with id 0 counts as empty.
     */
    val isEmpty: Boolean
        get() = promotionCode.isBlank() && subscriptionOrderId == 0L

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotionCode)
        parcel.writeLong(subscriptionOrderId)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitRef> {
        /**
         * Reads in the order writeToParcel wrote: the string, then the long.
         */
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitRef {
            return MPRRideBenefitRef(
                promotionCode = parcel.readString()!!,
                subscriptionOrderId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MPRRideBenefitRef?> {
            return arrayOfNulls(size)
        }
    }
}
