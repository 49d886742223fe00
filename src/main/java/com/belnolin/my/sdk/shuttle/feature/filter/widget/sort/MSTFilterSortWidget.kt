/*
 * Wraps a sort-filter UI description as a serializable, parcelable widget and hands its parts to
 * caller-supplied render callbacks. Parceling writes and reads only the wrapped UI, so both
 * directions delegate to it.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.sort

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterSortWidget(
    private val ui: MSTFilterSortUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        itemsUI: (List<MFDRadioButtonUI>) -> Unit,
        bottomDividerUI: (MFDViewUI) -> Unit
    ) {
        // The whole UI object also serves as the container's view style, so it goes to selfUI
        // before its title, radio items and divider are handed out.
        selfUI(ui)
        titleUI(ui.title)
        itemsUI(ui.items)
        bottomDividerUI(ui.bottomDivider)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing of the widget's own is written, so the parcel layout is exactly the UI's;
        // createFromParcel depends on this by reading the UI back directly.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterSortWidget> = object : Parcelable.Creator<MSTFilterSortWidget> {
            override fun createFromParcel(parcel: Parcel): MSTFilterSortWidget =
                MSTFilterSortWidget(MSTFilterSortUI.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<MSTFilterSortWidget?> =
                arrayOfNulls(size)
        }
    }
}
