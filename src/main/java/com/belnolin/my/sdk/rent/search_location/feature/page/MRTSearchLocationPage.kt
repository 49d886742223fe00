/*
 * Wraps the search-location page's request and UI as one Parcelable page, writing each part into a
 * shared Parcel and reading them back through their own CREATORs.
 */
package com.belnolin.my.sdk.rent.search_location.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

data class MRTSearchLocationPage(
    override val request: MRTSearchLocationPageRequest,
    override val ui: MRTSearchLocationPageUI,
) : MRTBasePage<MRTSearchLocationPageRequest, MRTSearchLocationPageUI>(), Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Request goes first and ui second because createFromParcel reads them back in that order,
        // so swapping either side would misread the stream.
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTSearchLocationPage> {
        override fun createFromParcel(parcel: Parcel) =
            MRTSearchLocationPage(
                request = MRTSearchLocationPageRequest.CREATOR.createFromParcel(parcel),
                ui = MRTSearchLocationPageUI.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MRTSearchLocationPage?> = arrayOfNulls(size)
    }
}
