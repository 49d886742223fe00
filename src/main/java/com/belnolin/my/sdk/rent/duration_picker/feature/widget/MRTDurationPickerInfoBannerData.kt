/*
 * Carries the info banner's visibility flag and its see-details navigation target, and serializes
 * both to a Parcel. The layout is an int flag followed by the navigation's own encoding, and the
 * creator reads them in that same order, so writeToParcel and the creator must change together.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

@Immutable
data class MRTDurationPickerInfoBannerData(
    val isVisible: Boolean,
    val seeDetailsNavigation: MRTNavigation,
): MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerInfoBannerData> {
            // Any nonzero int reads back as visible, while writeToParcel only ever emits 1 or 0.
            override fun createFromParcel(source: Parcel) = MRTDurationPickerInfoBannerData(
              if (source.readInt() == 0) false else true,
              MRTNavigation.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerInfoBannerData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isVisible) 1 else 0)
        seeDetailsNavigation.writeToParcel(dest, flags)
    }
}
