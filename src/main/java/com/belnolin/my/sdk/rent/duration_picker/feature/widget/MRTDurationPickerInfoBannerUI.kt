/*
 * Holds the text widget shown as the duration picker info banner's description and parcels it.
 * Writing delegates to the text widget's own writeToParcel, while reading goes through the creator
 * that parcelableCreator finds for MRTTextWidget, so both sides rely on that type's matching
 * layout.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

@Stable
data class MRTDurationPickerInfoBannerUI(
    val desc: MRTTextWidget,
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerInfoBannerUI> {
            // parcelableCreator looks up the CREATOR declared on MRTTextWidget, so that type must
            // expose one for this read to succeed.
            override fun createFromParcel(source: Parcel) = MRTDurationPickerInfoBannerUI(
                parcelableCreator<MRTTextWidget>().createFromParcel(source),
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerInfoBannerUI?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        desc.writeToParcel(dest, flags)
    }
}
