/*
 * Combines the toolbar display and the toolbar properties into one parcelable widget, writing the
 * display's two strings and then the properties' flag int into a single Parcel.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.common.feature.widget.MPRWidget

public data class MPRBenefitListToolbarWidget(
    override val ui: MPRBenefitListToolbarDisplay,
    override val data: MPRBenefitListToolbarProperties
) : MPRWidget<MPRBenefitListToolbarDisplay, MPRBenefitListToolbarProperties>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MPRBenefitListToolbarWidget> {
            // Reading mirrors the write order, building the display from the two strings first and
            // then the properties from the following int; a title "Offers" with the back button
            // shown gives two strings followed by 1.
            override fun createFromParcel(source: Parcel) = MPRBenefitListToolbarWidget(
                ui = MPRBenefitListToolbarDisplay.CREATOR.createFromParcel(source),
                data = MPRBenefitListToolbarProperties.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int) = arrayOfNulls<MPRBenefitListToolbarWidget>(size)
        }
    }
}
