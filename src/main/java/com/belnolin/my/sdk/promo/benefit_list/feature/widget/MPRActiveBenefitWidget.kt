/*
 * Pairs an active-benefit display with its properties as one parcelable widget. Parceling writes
 * the display's fields first and then the properties' fields, with nothing between them. CREATOR
 * reads them back in that order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

data class MPRActiveBenefitWidget(
    override val ui: MPRActiveBenefitDisplay,
    override val data: MPRActiveBenefitProperties,
) : MPRWidget<MPRActiveBenefitDisplay, MPRActiveBenefitProperties>() {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRActiveBenefitWidget> {
            // Each nested CREATOR reads only the fields its writeToParcel wrote. Swapping these
            // two arguments, or the two calls in writeToParcel, would make each part read the
            // other's data.
            override fun createFromParcel(parcel: Parcel) = MPRActiveBenefitWidget(
                MPRActiveBenefitDisplay.CREATOR.createFromParcel(parcel),
                MPRActiveBenefitProperties.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRActiveBenefitWidget>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
