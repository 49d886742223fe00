/*
 * Pairs the banner's UI strings with its visibility and navigation data as one widget, and parcels
 * it by delegating to each part: the UI first, then the data, each writing its own fields
 * directly.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationInfoBannerWidget(
    override val ui: MRTConfirmationInfoBannerUI,
    override val data: MRTConfirmationInfoBannerData
) : MRTWidget<MRTConfirmationInfoBannerUI, MRTConfirmationInfoBannerData>() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationInfoBannerWidget> {
            // Rebuilds both parts in the same UI-then-data order; reading the data first would
            // misread the strings.
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationInfoBannerWidget(MRTConfirmationInfoBannerUI.CREATOR.createFromParcel(parcel), MRTConfirmationInfoBannerData.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationInfoBannerWidget>(size)
        }
    }
}
