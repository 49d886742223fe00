/*
 * Makes a list-item widget that pairs a display part with a properties part, and parcels it by
 * writing both parts back to back into one Parcel, then rebuilding each through its own CREATOR in
 * the same order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

public data class MPRBenefitListItemWidget(
    override val ui: MPRBenefitListItemDisplay,
    override val data: MPRBenefitListItemProperties
) : MPRWidget<MPRBenefitListItemDisplay, MPRBenefitListItemProperties>(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The display part must be written before the properties part, because createFromParcel reads
     * in that same sequence; swapping either side would misread the stream.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MPRBenefitListItemWidget> = object : Parcelable.Creator<MPRBenefitListItemWidget> {
            override fun createFromParcel(parcel: Parcel): MPRBenefitListItemWidget {
                return MPRBenefitListItemWidget(MPRBenefitListItemDisplay.CREATOR.createFromParcel(parcel), MPRBenefitListItemProperties.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MPRBenefitListItemWidget?> = arrayOfNulls(size)
        }
    }
}
