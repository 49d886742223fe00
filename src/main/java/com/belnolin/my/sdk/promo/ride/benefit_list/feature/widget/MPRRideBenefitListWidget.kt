/*
 * Wraps the benefit list display in a parcelable widget that has only a UI part. Parceling is
 * handed entirely to the display type, which defines what the parcel contains.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRBaseWidget

data class MPRRideBenefitListWidget(
    override val ui: MPRRideBenefitListDisplay
) : MPRBaseWidget<MPRRideBenefitListDisplay>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListWidget> {
        /**
         * Must read with the display's CREATOR because writeToParcel wrote nothing but the
         * display.
         */
        override fun createFromParcel(parcel: Parcel) =
            MPRRideBenefitListWidget(MPRRideBenefitListDisplay.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<MPRRideBenefitListWidget?> =
            arrayOfNulls(size)
    }
}
