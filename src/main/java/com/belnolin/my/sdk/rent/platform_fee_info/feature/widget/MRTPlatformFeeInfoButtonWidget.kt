/*
 * Combines a UI part holding a title and a data part holding an enabled flag into one parcelable
 * widget. writeToParcel hands the parcel to the UI part and then to the data part. CREATOR reads
 * them back from the same parcel in that order, so both parts share one parcel stream with no
 * markers between them.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTPlatformFeeInfoButtonWidget(
    override val ui: MRTPlatformFeeInfoButtonWidgetUI,
    override val data: MRTPlatformFeeInfoButtonWidgetData
) : MRTWidget<MRTPlatformFeeInfoButtonWidgetUI, MRTPlatformFeeInfoButtonWidgetData>(),
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPlatformFeeInfoButtonWidget> =
            object : Parcelable.Creator<MRTPlatformFeeInfoButtonWidget> {
                // Order must match writeToParcel, UI first and then data, because each part reads
                // from the parcel's current position.
                override fun createFromParcel(parcel: Parcel): MRTPlatformFeeInfoButtonWidget {
                    return MRTPlatformFeeInfoButtonWidget(
                        MRTPlatformFeeInfoButtonWidgetUI.CREATOR.createFromParcel(parcel),
                        MRTPlatformFeeInfoButtonWidgetData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTPlatformFeeInfoButtonWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
