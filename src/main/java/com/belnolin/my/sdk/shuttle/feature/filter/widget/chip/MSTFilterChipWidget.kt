/*
 * Pairs a chip's data with its UI model. applyWidgetUI passes the chip's own styling and then its
 * title styling to the caller's callbacks. Parcel writes put data before ui, and createFromParcel
 * reads them in that same order.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.chip

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterChipWidget(
    val data: MSTFilterChipData,
    private val ui: MSTFilterChipUI,
) : MFDWidget() {
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
    ) {
        // The chip styling callback runs before the title callback.
        selfUI(ui)
        titleUI(ui.title)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MSTFilterChipWidget> {
        /**
         * Read order must match writeToParcel, data first and ui second, or the parcel is misread.
         */
        override fun createFromParcel(parcel: Parcel): MSTFilterChipWidget =
            MSTFilterChipWidget(
                data = MSTFilterChipData.CREATOR.createFromParcel(parcel),
                ui = MSTFilterChipUI.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MSTFilterChipWidget?> = arrayOfNulls(size)
    }
}
