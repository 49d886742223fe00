/*
 * Combines the fleet list UI part and data part into one Parcelable widget. writeToParcel lets
 * each part write itself into the same Parcel, UI first and data second. createFromParcel calls
 * the two CREATORs in that same order, so each part's reader starts where its writer began.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFleetListWidget(
    override val ui: MRTFleetListWidgetUI,
    override val data: MRTFleetListWidgetData
) : MRTWidget<MRTFleetListWidgetUI, MRTFleetListWidgetData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFleetListWidget> {
            override fun createFromParcel(parcel: Parcel): MRTFleetListWidget {
                // Swapping these two reads would give each creator the other part's fields.
                return MRTFleetListWidget(
                    MRTFleetListWidgetUI.CREATOR.createFromParcel(parcel),
                    MRTFleetListWidgetData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTFleetListWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
