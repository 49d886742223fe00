/*
 * Writes a notes-to-driver widget to a Parcel as its UI part's three strings followed by its data
 * part's ints, and createFromParcel rebuilds both parts from the same parcel in that order. The
 * data part writes one or two ints depending on whether isExpanded is null, so the end of the
 * parcel is not at a fixed position.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTNotesToDriverWidget(
    override val ui: MRTNotesToDriverWidgetUI,
    override val data: MRTNotesToDriverWidgetData
) : MRTWidget<MRTNotesToDriverWidgetUI, MRTNotesToDriverWidgetData>(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTNotesToDriverWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MRTNotesToDriverWidget> {
        override fun createFromParcel(parcel: Parcel): MRTNotesToDriverWidget {
            return MRTNotesToDriverWidget(
                MRTNotesToDriverWidgetUI.CREATOR.createFromParcel(parcel),
                MRTNotesToDriverWidgetData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTNotesToDriverWidget?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }
}
