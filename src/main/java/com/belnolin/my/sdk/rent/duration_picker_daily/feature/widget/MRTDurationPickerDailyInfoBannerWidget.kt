/*
 * Bundles a banner's UI part and data part into one Parcelable widget by writing the UI part and
 * then the data part to the same parcel, and reading them back in that same order.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTDurationPickerDailyInfoBannerWidget(
    override val ui: MRTDurationPickerDailyInfoBannerUI,
    override val data: MRTDurationPickerDailyInfoBannerData,
) : MRTWidget<
        MRTDurationPickerDailyInfoBannerUI,
        MRTDurationPickerDailyInfoBannerData,
        >() {

    /**
     * Each part writes its own fields in sequence, so these two calls must stay in the same order
     * as the reads in createFromParcel or the parcel is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerDailyInfoBannerWidget> {
        override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyInfoBannerWidget {
            return MRTDurationPickerDailyInfoBannerWidget(
                MRTDurationPickerDailyInfoBannerUI.CREATOR.createFromParcel(parcel),
                MRTDurationPickerDailyInfoBannerData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTDurationPickerDailyInfoBannerWidget?> {
            return arrayOfNulls(size)
        }
    }
}
