/*
 * Carries the cancel button's enabled flag and sends it through an Android Parcel as one int, 1
 * for true and 0 for false. The companion CREATOR reads that int back, so writeToParcel and
 * createFromParcel must stay in step.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * Cancel button widget data
 *
 * @property isEnabled Boolean to update widget "enabled" status
 */
data class MRTCreateOrderCancelButtonData(
    val isEnabled: Boolean = true
) : MRTWidgetData {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderCancelButtonData> =
            object : Parcelable.Creator<MRTCreateOrderCancelButtonData> {
                override fun createFromParcel(parcel: Parcel): MRTCreateOrderCancelButtonData {
                    // Any nonzero int reads as enabled, so a written 1 restores true and a written
                    // 0 restores false.
                    return MRTCreateOrderCancelButtonData(isEnabled = parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<MRTCreateOrderCancelButtonData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
    }
}
