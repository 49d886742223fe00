/*
 * Holds the widget's enabled flag and carries it across a parcel as a single int.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTPlatformFeeInfoButtonWidgetData(
    val isEnabled: Boolean
) : MRTWidgetData,
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0, taking one int slot in the shared widget parcel.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPlatformFeeInfoButtonWidgetData> =
            object : Parcelable.Creator<MRTPlatformFeeInfoButtonWidgetData> {
                override fun createFromParcel(parcel: Parcel): MRTPlatformFeeInfoButtonWidgetData {
                    // Any nonzero int reads as true, so a written 1 returns true and a written 0
                    // returns false.
                    return MRTPlatformFeeInfoButtonWidgetData(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<MRTPlatformFeeInfoButtonWidgetData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
