/*
 * Pairs the minimum-duration UI text with its hours data as one Parcelable widget by calling each
 * part's own parceling, so its parcel holds the UI strings followed by the hours Int.
 */
package com.belnolin.my.sdk.rent.minimum_duration.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTMinimumDurationInfoWidget(override val ui: MRTMinimumDurationInfoUI, override val data: MRTMinimumDurationInfoData) : MRTWidget<MRTMinimumDurationInfoUI, MRTMinimumDurationInfoData>() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinimumDurationInfoWidget> = object : Parcelable.Creator<MRTMinimumDurationInfoWidget> {

            // Reads UI before data because writeToParcel writes them in that order into the same
            // parcel, so swapping only one side would misread the fields.
            override fun createFromParcel(parcel: Parcel) = MRTMinimumDurationInfoWidget(MRTMinimumDurationInfoUI.CREATOR.createFromParcel(parcel), MRTMinimumDurationInfoData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<MRTMinimumDurationInfoWidget?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
