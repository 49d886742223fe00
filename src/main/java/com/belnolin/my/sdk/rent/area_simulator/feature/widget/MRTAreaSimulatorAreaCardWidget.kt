/*
 * Pairs one area card's display fields with its selection state and writes both into a single
 * Parcel, ui fields first and data fields after, with nothing marking where one ends. The Creator
 * rebuilds each half by calling that half's own CREATOR on the same parcel.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTAreaSimulatorAreaCardWidget(
    override val ui: MRTAreaSimulatorAreaCardUI,
    override val data: MRTAreaSimulatorAreaCardData
) : MRTWidget<MRTAreaSimulatorAreaCardUI, MRTAreaSimulatorAreaCardData>() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTAreaSimulatorAreaCardWidget> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTAreaSimulatorAreaCardWidget> {
        override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorAreaCardWidget {
            // The ui part is read before the data part because writeToParcel writes ui first.
            // Reading data first would hand it the ui fields.
            return MRTAreaSimulatorAreaCardWidget(
                ui = MRTAreaSimulatorAreaCardUI.CREATOR.createFromParcel(parcel),
                data = MRTAreaSimulatorAreaCardData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTAreaSimulatorAreaCardWidget?> {
            return arrayOfNulls(size)
        }
    }
}
