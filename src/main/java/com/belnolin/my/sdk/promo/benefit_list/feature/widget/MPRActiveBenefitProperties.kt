/*
 * Holds an active-benefit widget's card type, visibility flag and detail, and moves them to and
 * from a Parcel. writeToParcel writes the type name, then the flag as an int, then the detail's
 * own fields. CREATOR must read them back in exactly that order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidgetData

data class MPRActiveBenefitProperties(
    val type: MPRBenefitCardType,
    val isVisible: Boolean,
    val detail: MPRActiveBenefitDetail,
) : MPRWidgetData {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRActiveBenefitProperties> {
            // Reading throws NullPointerException if the stored name is null. It throws
            // IllegalArgumentException if the name is no longer a MPRBenefitCardType constant.
            override fun createFromParcel(parcel: Parcel) = MPRActiveBenefitProperties(
                MPRBenefitCardType.valueOf(parcel.readString()!!),
                (parcel.readInt() != 0),
                MPRActiveBenefitDetail.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRActiveBenefitProperties>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (isVisible) 1 else 0)
        this.detail.writeToParcel(dest, flags)
    }
}
