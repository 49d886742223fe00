/*
 * Pairs the empty-state display with its properties and parcels them back to back, display first.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

/**
 * The empty state of the benefit list: its texts and icon, and whether it shows.
 */
data class MPRBenefitListEmptyWidget(
    override val ui: MPRBenefitListEmptyDisplay,
    override val data: MPRBenefitListEmptyProperties
) : MPRWidget<MPRBenefitListEmptyDisplay, MPRBenefitListEmptyProperties>(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The display's fields must come first, because createFromParcel reads the display before
        // the properties from the same parcel.
        ui.writeToParcel(parcel, flags)
        // Swapping this call with the one above would make each CREATOR read the other's bytes.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListEmptyWidget> {
            // Each nested CREATOR consumes exactly what its own writeToParcel wrote. That leaves
            // the parcel positioned at the start of the next part.
            override fun createFromParcel(parcel: Parcel) = MPRBenefitListEmptyWidget(
                MPRBenefitListEmptyDisplay.CREATOR.createFromParcel(parcel),
                MPRBenefitListEmptyProperties.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListEmptyWidget>(size)
        }
    }
}
