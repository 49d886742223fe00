/*
 * Wraps the illustration UI as a widget that has only a UI part and no state data. The parcel
 * contents are just the UI's image URL string, written and read through
 * MRTMinimumDurationIllustrationUI.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTMinimumDurationIllustrationWidget(
    override val ui : MRTMinimumDurationIllustrationUI
) : MRTBaseWidget<MRTMinimumDurationIllustrationUI>(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationIllustrationWidget?> =
            object : Parcelable.Creator<MRTMinimumDurationIllustrationWidget?> {

                override fun createFromParcel(parcel: Parcel):
                        MRTMinimumDurationIllustrationWidget {
                    return MRTMinimumDurationIllustrationWidget(
                        MRTMinimumDurationIllustrationUI.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MRTMinimumDurationIllustrationWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing of its own: the parcel holds only what the UI writes, which matches
     * createFromParcel reading only the UI.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }
}
