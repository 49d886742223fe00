/*
 * Pairs a button's UI description with its state flags and writes both into a single Android
 * Parcel. The UI fields go first and the data fields follow, with no marker between them. Reading
 * delegates to each part's CREATOR in that same order, so a parcel holds four values: title,
 * preset name, enabled int and loading int.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTMinimumDurationButtonWidget(
    override val ui: MRTMinimumDurationButtonUI,
    override val data: MRTMinimumDurationButtonData
) : MRTWidget<MRTMinimumDurationButtonUI, MRTMinimumDurationButtonData>(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationButtonWidget> =
            object : Parcelable.Creator<MRTMinimumDurationButtonWidget> {
                // The UI part must be read before the data part because its two strings come
                // before the two flag ints in the parcel.
                override fun createFromParcel(parcel: Parcel): MRTMinimumDurationButtonWidget {
                    return MRTMinimumDurationButtonWidget(
                        MRTMinimumDurationButtonUI.CREATOR.createFromParcel(parcel),
                        MRTMinimumDurationButtonData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTMinimumDurationButtonWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passes the caller's flags through to both parts unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }
}
