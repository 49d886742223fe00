/*
 * Parcels the card type, two flags and the nested detail, in that order, and reads them back in
 * the same order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

/**
 * What a benefit card is (promotion or subscription), whether it can be used or is applied, and
 * the benefit it stands for.
 */
data class MPRBenefitListItemProperties(
    val type: MPRBenefitCardType,
    val isEligibleToUse: Boolean,
    val isApplied: Boolean,
    val detail: MPRBenefitListItemDetail
) : MPRWidgetData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the enum as its name. On reading, valueOf throws IllegalArgumentException for a
        // name with no matching constant.
        parcel.writeString(type.name)
        // Each Boolean is written as 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (isEligibleToUse) 1 else 0)
        parcel.writeInt(if (isApplied) 1 else 0)
        // The detail's five strings follow the flags directly, and
        // MPRBenefitListItemDetail.CREATOR picks them up from that point.
        detail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListItemProperties> {
            override fun createFromParcel(parcel: Parcel) = MPRBenefitListItemProperties(
                MPRBenefitCardType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                MPRBenefitListItemDetail.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListItemProperties>(size)
        }
    }
}
