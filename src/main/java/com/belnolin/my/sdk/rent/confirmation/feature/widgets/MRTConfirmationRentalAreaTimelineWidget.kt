/*
 * Pairs the timeline's display content with its state flags as one widget and parcels both in
 * sequence. writeToParcel appends the UI fields first and the data flags after them in the same
 * Parcel. CREATOR reads them back in that order by delegating to each part's own creator.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationRentalAreaTimelineWidget(
    override val ui: MRTConfirmationRentalAreaTimelineUI,
    override val data: MRTConfirmationRentalAreaTimelineData,
) : MRTWidget<MRTConfirmationRentalAreaTimelineUI, MRTConfirmationRentalAreaTimelineData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order matters because the data flags carry no marker of their own. They are read
        // from wherever the UI fields end, so swapping these two lines would misread both parts.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationRentalAreaTimelineWidget> =
            object : Parcelable.Creator<MRTConfirmationRentalAreaTimelineWidget> {
                override fun createFromParcel(parcel: Parcel) = MRTConfirmationRentalAreaTimelineWidget(
                    ui = MRTConfirmationRentalAreaTimelineUI.CREATOR.createFromParcel(parcel),
                    data = MRTConfirmationRentalAreaTimelineData.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationRentalAreaTimelineWidget>(size)
            }
    }
}
