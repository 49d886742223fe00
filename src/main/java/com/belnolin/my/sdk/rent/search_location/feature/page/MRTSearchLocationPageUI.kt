/*
 * Groups the page toolbar and body into the page's UI and parcels them by delegating to each
 * widget, toolbar first, in the same order CREATOR reads them back.
 */
package com.belnolin.my.sdk.rent.search_location.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTPageToolBarWidget

data class MRTSearchLocationPageUI(
    var toolbar: MRTPageToolBarWidget,
    var body: MRTSearchLocationPageBody,
) : MRTPageUI,
    Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Both widgets share one Parcel stream, so this order must match createFromParcel exactly
        // or the body would read toolbar bytes.
        toolbar.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTSearchLocationPageUI> {
        override fun createFromParcel(parcel: Parcel) =
            MRTSearchLocationPageUI(
                toolbar = MRTPageToolBarWidget.CREATOR.createFromParcel(parcel),
                body = MRTSearchLocationPageBody.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MRTSearchLocationPageUI?> = arrayOfNulls(size)
    }
}
