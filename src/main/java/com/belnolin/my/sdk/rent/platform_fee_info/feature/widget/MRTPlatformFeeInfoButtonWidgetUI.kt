/*
 * Holds the widget's button title and carries it across a parcel as one string.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTPlatformFeeInfoButtonWidgetUI(
    val title: String
) : MRTWidgetUI,
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title is non-null by type, so a null string is never written here.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPlatformFeeInfoButtonWidgetUI> =
            object : Parcelable.Creator<MRTPlatformFeeInfoButtonWidgetUI> {
                override fun createFromParcel(parcel: Parcel): MRTPlatformFeeInfoButtonWidgetUI {
                    // The !! turns a null string read at this position into a NullPointerException
                    // instead of a widget with no title.
                    return MRTPlatformFeeInfoButtonWidgetUI(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MRTPlatformFeeInfoButtonWidgetUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
