/*
 * Wraps a shimmer display in a parcelable widget that has only a UI part and no properties part,
 * so its parcel holds just the display's two ints.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRBaseWidget

data class MPRRideBenefitListShimmerWidget(
    override val ui: MPRRideBenefitListShimmerDisplay
) : MPRBaseWidget<MPRRideBenefitListShimmerDisplay>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListShimmerWidget> {
        /**
         * Reading is handed entirely to the display's CREATOR, matching writeToParcel, which
         * writes nothing but the display.
         */
        override fun createFromParcel(parcel: Parcel) =
            MPRRideBenefitListShimmerWidget(MPRRideBenefitListShimmerDisplay.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<MPRRideBenefitListShimmerWidget?> =
            arrayOfNulls(size)
    }
}
