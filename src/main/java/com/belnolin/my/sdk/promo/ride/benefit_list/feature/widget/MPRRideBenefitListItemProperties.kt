/*
 * Holds the state of one ride benefit list item, namely its card type, whether it can be used,
 * whether it is applied and its detail, and parcels that state in a fixed order. The detail is
 * written inline right after the two flags, so its own parcel layout follows directly.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRRideBenefitListItemProperties(
    val type: MPRRideBenefitCardType,
    val isEligibleToUse: Boolean,
    val isApplied: Boolean,
    val detail: MPRRideBenefitListItemDetail
) : MPRWidgetData, Parcelable {
    /**
     * The card type is rebuilt by constant name, so valueOf throws if the stored name no longer
     * matches any constant, for example after a rename. Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        MPRRideBenefitCardType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        MPRRideBenefitListItemDetail.CREATOR.createFromParcel(parcel)
    )

    /**
     * Booleans are stored as ints, 1 for true and 0 for false, before the detail block, matching
     * the read order above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (isEligibleToUse) 1 else 0)
        parcel.writeInt(if (isApplied) 1 else 0)
        detail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListItemProperties> {
        override fun createFromParcel(parcel: Parcel) = MPRRideBenefitListItemProperties(parcel)

        override fun newArray(size: Int): Array<MPRRideBenefitListItemProperties?> =
            arrayOfNulls(size)
    }
}
