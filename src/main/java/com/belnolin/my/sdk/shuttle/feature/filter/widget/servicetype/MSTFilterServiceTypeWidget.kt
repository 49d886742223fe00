/*
 * Wraps one service-type filter model as a widget that passes the model's parts to caller-supplied
 * render callbacks, and moves across Android parcels by handing the whole job to that model. Its
 * parcel form is the model's own format, with nothing added.
 */
package com.belnolin.my.sdk.shuttle.feature.filter.widget.servicetype

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTFilterServiceTypeWidget(
    private val ui: MSTFilterServiceTypeUI
) : MFDWidget(), Parcelable {

    /**
     * The callbacks run in a fixed order: the whole view, then the title, then the chip items,
     * then the bottom divider.
     */
    fun applyWidgetUI(
        selfUI: (uiModel: MFDViewUI) -> Unit,
        titleUI: (uiModel: MFDTextUI) -> Unit,
        itemsUI: (uiModel: List<MSTFilterChipWidget>) -> Unit,
        bottomDividerUI: (uiModel: MFDViewUI) -> Unit
    ) {
        ui.apply {
            // Inside apply, this is the wrapped model itself, passed as the whole view's
            // MFDViewUI.
            selfUI(this)
            titleUI(title)
            itemsUI(items)
            bottomDividerUI(bottomDivider)
        }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the model is written, so the byte layout is exactly what
        // MSTFilterServiceTypeUI.CREATOR reads back in createFromParcel.
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTFilterServiceTypeWidget> =
            object : Parcelable.Creator<MSTFilterServiceTypeWidget> {
                override fun createFromParcel(parcel: Parcel) =
                    MSTFilterServiceTypeWidget(MSTFilterServiceTypeUI.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) =
                    arrayOfNulls<MSTFilterServiceTypeWidget>(size)
            }
    }
}
