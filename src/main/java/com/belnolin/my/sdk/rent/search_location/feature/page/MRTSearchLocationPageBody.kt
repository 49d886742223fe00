/*
 * Wraps the page body's UI state as a Parcelable widget, and parceling hands the whole job to
 * MRTSearchLocationPageBodyUI in both directions.
 */
package com.belnolin.my.sdk.rent.search_location.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTSearchLocationPageBody(
    override val ui: MRTSearchLocationPageBodyUI,
) : MRTBaseWidget<MRTSearchLocationPageBodyUI>(), Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTSearchLocationPageBody> {
        /**
         * Reads exactly what writeToParcel wrote, one body UI, so the parcel position ends right
         * after it for the caller's next read.
         */
        override fun createFromParcel(parcel: Parcel) =
            MRTSearchLocationPageBody(
                ui = MRTSearchLocationPageBodyUI.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MRTSearchLocationPageBody?> = arrayOfNulls(size)
    }
}
