/*
 * Wraps only a UI part, with no data part, and parcels it by handing the parcel entirely to that
 * part, so its parcel contents are exactly those of MRTHomeAreaFieldWidgetUI.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTHomeAreaFieldWidget(
        override val ui: MRTHomeAreaFieldWidgetUI
): MRTBaseWidget<MRTHomeAreaFieldWidgetUI>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeAreaFieldWidget> = object : Parcelable.Creator<MRTHomeAreaFieldWidget> {

            override fun createFromParcel(parcel: Parcel): MRTHomeAreaFieldWidget {
                // Reading must start where writeToParcel began, since this class writes no fields
                // of its own before the UI part's.
                return MRTHomeAreaFieldWidget(MRTHomeAreaFieldWidgetUI.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<MRTHomeAreaFieldWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
