/*
 * Wraps a schedule-departure UI model as a serializable, parcelable widget. Callers style it by
 * passing one callback per part, and the model alone travels through a Parcel, restored by the
 * nested Creator.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleDeparture

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleDepartureWidget(private val ui: MSTScheduleDepartureUI) :
    MFDWidget() {

    /**
     * Each callback runs once, synchronously, in declaration order; selfUI gets the whole model
     * viewed as an MFDViewUI.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        linkUI: (MFDTextUI) -> Unit,
        priceUI: (MFDTextUI) -> Unit,
        unitUI: (MFDTextUI) -> Unit
    ) {
        selfUI(ui)
        iconUI(ui.icon)
        titleUI(ui.title)
        descUI(ui.desc)
        linkUI(ui.link)
        priceUI(ui.price)
        unitUI(ui.unit)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    // Only the UI model is parcelled; it is restored by Creator.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleDepartureWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MSTScheduleDepartureWidget> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleDepartureWidget {
            // This reads exactly what writeToParcel wrote, so any field added to the widget must
            // be written and read in both places.
            return MSTScheduleDepartureWidget(parcelableCreator<MSTScheduleDepartureUI>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MSTScheduleDepartureWidget?> {
            return arrayOfNulls(size)
        }
    }
}
