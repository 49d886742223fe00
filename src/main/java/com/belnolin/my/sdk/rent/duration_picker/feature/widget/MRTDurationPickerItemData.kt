/*
 * Holds the duration that a single picker item stands for and parcels it. Both directions delegate
 * to the duration's own Parcelable code, so the item's parcel layout is exactly the duration's
 * layout.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

@Immutable
data class MRTDurationPickerItemData(
    val duration: MRTDuration,
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerItemData> {
            override fun createFromParcel(source: Parcel) = MRTDurationPickerItemData(
                MRTDuration.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerItemData?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        duration.writeToParcel(dest, flags)
    }
}
