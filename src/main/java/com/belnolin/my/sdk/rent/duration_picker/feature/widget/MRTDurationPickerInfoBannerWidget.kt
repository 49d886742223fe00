/*
 * Pairs the info banner's UI description with its data and parcels them as one widget. The parcel
 * holds the UI encoding first and the data encoding second. The creator reads them back in that
 * order with no length or tag between them, so reordering either side misreads every field after
 * it.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTDurationPickerInfoBannerWidget(
    override val ui: MRTDurationPickerInfoBannerUI,
    override val data: MRTDurationPickerInfoBannerData,
): MRTWidget<MRTDurationPickerInfoBannerUI, MRTDurationPickerInfoBannerData>() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerInfoBannerWidget> {
            override fun createFromParcel(source: Parcel) = MRTDurationPickerInfoBannerWidget(
                MRTDurationPickerInfoBannerUI.CREATOR.createFromParcel(source),
                MRTDurationPickerInfoBannerData.CREATOR.createFromParcel(source),
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerInfoBannerWidget?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // UI must be written before data to match the creator's read order.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
