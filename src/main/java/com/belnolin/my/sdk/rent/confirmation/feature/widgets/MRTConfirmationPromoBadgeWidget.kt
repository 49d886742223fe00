/*
 * Wraps only a promo badge UI part, with no data part, as a Parcelable widget built on
 * MRTBaseWidget instead of the UI-and-data MRTWidget.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTConfirmationPromoBadgeWidget(
    override val ui: MRTConfirmationPromoBadgeUI
) : MRTBaseWidget<MRTConfirmationPromoBadgeUI>() {
    override fun describeContents(): Int = 0
    /**
     * The parcel holds nothing but the badge UI's strings, so the creator can hand the whole
     * parcel to that UI's creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = ui.writeToParcel(parcel, flags)
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationPromoBadgeWidget> {
            override fun createFromParcel(p: Parcel) = MRTConfirmationPromoBadgeWidget(
                MRTConfirmationPromoBadgeUI.CREATOR.createFromParcel(p)
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPromoBadgeWidget>(size)
        }
    }
}
