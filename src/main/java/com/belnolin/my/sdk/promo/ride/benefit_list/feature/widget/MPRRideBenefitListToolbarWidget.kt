/*
 * Combines the toolbar's display part (title and back icon) with its properties part (the back
 * button flag) into one parcelable widget. The parcel holds two strings, then one int, and
 * writeToParcel and createFromParcel must keep that display-then-properties order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

data class MPRRideBenefitListToolbarWidget(
    override val ui: MPRRideBenefitListToolbarDisplay,
    override val data: MPRRideBenefitListToolbarProperties
) : MPRWidget<MPRRideBenefitListToolbarDisplay, MPRRideBenefitListToolbarProperties>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListToolbarWidget> {
        /**
         * Each part is rebuilt by its own CREATOR, reading from the parcel position left by the
         * previous read.
         */
        override fun createFromParcel(parcel: Parcel) = MPRRideBenefitListToolbarWidget(
            MPRRideBenefitListToolbarDisplay.CREATOR.createFromParcel(parcel),
            MPRRideBenefitListToolbarProperties.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MPRRideBenefitListToolbarWidget?> =
            arrayOfNulls(size)
    }
}
