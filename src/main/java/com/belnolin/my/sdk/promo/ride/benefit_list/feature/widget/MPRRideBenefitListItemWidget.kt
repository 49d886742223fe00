/*
 * Wraps a benefit list item's display part and properties part into one parcelable widget.
 * writeToParcel and the CREATOR each hand a part to that part's own parceling code, so the widget
 * encodes no fields itself.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

data class MPRRideBenefitListItemWidget(
    override val ui: MPRRideBenefitListItemDisplay,
    override val data: MPRRideBenefitListItemProperties
) : MPRWidget<MPRRideBenefitListItemDisplay, MPRRideBenefitListItemProperties>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Display goes first, then properties. createFromParcel reads them in the same order,
        // since a parcel is read back in sequence with no field tags.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListItemWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitListItemWidget =
            MPRRideBenefitListItemWidget(
                MPRRideBenefitListItemDisplay.CREATOR.createFromParcel(parcel),
                MPRRideBenefitListItemProperties.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<MPRRideBenefitListItemWidget?> {
            return arrayOfNulls(size)
        }
    }
}
