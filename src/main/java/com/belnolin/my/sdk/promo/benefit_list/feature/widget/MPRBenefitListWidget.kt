/*
 * Wraps a benefit-list display in a widget that has no data part, and parcels it by passing the
 * Parcel straight to that display's writeToParcel and CREATOR.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRBaseWidget

public data class MPRBenefitListWidget(
    public override val ui: MPRBenefitListDisplay
) : MPRBaseWidget<MPRBenefitListDisplay>(), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nothing is written besides the display's own content, so the Parcel layout is whatever that
     * display defines.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MPRBenefitListWidget> {
            override fun createFromParcel(source: Parcel) = MPRBenefitListWidget(
                ui = MPRBenefitListDisplay.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListWidget>(size)
        }
    }
}
