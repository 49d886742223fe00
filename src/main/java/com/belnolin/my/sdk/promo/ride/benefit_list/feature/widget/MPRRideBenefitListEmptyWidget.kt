/*
 * Defines the empty-state widget for the ride benefit list, pairing a display part with a
 * properties part and carrying both across Android process or component boundaries as a
 * Parcelable. The parcel holds the display bytes first and the properties bytes right after, with
 * no length or marker between them.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

data class MPRRideBenefitListEmptyWidget(
    override val ui: MPRRideBenefitListEmptyDisplay,
    override val data: MPRRideBenefitListEmptyProperties
) : MPRWidget<MPRRideBenefitListEmptyDisplay, MPRRideBenefitListEmptyProperties>(), Parcelable {
    /**
     * Reads the display part first and the properties part second, the same order writeToParcel
     * uses; swapping them would make each creator read the other's bytes.
     */
    constructor(parcel: Parcel) : this(
        MPRRideBenefitListEmptyDisplay.CREATOR.createFromParcel(parcel),
        MPRRideBenefitListEmptyProperties.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    /**
     * Zero means neither nested part is flagged as holding special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListEmptyWidget> {
        override fun createFromParcel(parcel: Parcel) = MPRRideBenefitListEmptyWidget(parcel)

        override fun newArray(size: Int): Array<MPRRideBenefitListEmptyWidget?> =
            arrayOfNulls(size)
    }
}
