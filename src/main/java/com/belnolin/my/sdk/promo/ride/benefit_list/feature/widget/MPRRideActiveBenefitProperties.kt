/*
 * Carries a benefit card's type, visibility and detail through a Parcel in a fixed order that
 * createFromParcel reads back identically.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRRideActiveBenefitProperties(
    val type: MPRRideBenefitCardType,
    val isVisible: Boolean,
    val detail: MPRRideActiveBenefitDetail
) : MPRWidgetData {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // Booleans go as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        detail.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideActiveBenefitProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideActiveBenefitProperties {
            // Type travels as its constant name: valueOf throws on a name no constant has, and a
            // null name fails at !!.
            return MPRRideActiveBenefitProperties(
                type = MPRRideBenefitCardType.valueOf(parcel.readString()!!),
                isVisible = parcel.readInt() != 0,
                detail = MPRRideActiveBenefitDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MPRRideActiveBenefitProperties?> = arrayOfNulls(size)
    }
}
