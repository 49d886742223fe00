/*
 * Parcels a page toolbar widget that holds only a UI part, so writeToParcel and createFromParcel
 * both hand off entirely to that part's own writing and reading, and the widget adds nothing of
 * its own.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPageToolBarWidget(
    override val ui: MRTPageToolBarWidgetUI
) : MRTBaseWidget<MRTPageToolBarWidgetUI>(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPageToolBarWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPageToolBarWidget> {
        override fun createFromParcel(parcel: Parcel): MRTPageToolBarWidget {
            return MRTPageToolBarWidget(
                MRTPageToolBarWidgetUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPageToolBarWidget?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }
}
