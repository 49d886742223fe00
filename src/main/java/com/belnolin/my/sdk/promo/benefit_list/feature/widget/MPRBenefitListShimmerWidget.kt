/*
 * Wraps a shimmer display in a widget that has no data part, and parcels it by handing the Parcel
 * entirely to that display's own writeToParcel and CREATOR, adding no bytes of its own.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRBaseWidget

/**
 * Main widget data holder for the shimmer UI.
 */
data class MPRBenefitListShimmerWidget(
    override val ui: MPRBenefitListShimmerDisplay
) : MPRBaseWidget<MPRBenefitListShimmerDisplay>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MPRBenefitListShimmerWidget> {
            // Reading relies on the stream holding exactly what the display wrote: an int count
            // followed by an int flag.
            override fun createFromParcel(parcel: Parcel) = MPRBenefitListShimmerWidget(
                ui = MPRBenefitListShimmerDisplay.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListShimmerWidget>(size)
        }
    }
}
