/*
 * Pairs an upsell vehicle card's display model with its data model and parcels both through each
 * part's own writer and CREATOR. The UI part is written before the data part in one parcel, so
 * createFromParcel must read them in that order.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTUpsellVehicleInfoWidget(
    override val ui: MRTUpsellVehicleInfoUI,
    override val data: MRTUpsellVehicleInfoData
) : MRTWidget<MRTUpsellVehicleInfoUI, MRTUpsellVehicleInfoData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellVehicleInfoWidget> = object :
            Parcelable.Creator<MRTUpsellVehicleInfoWidget> {
            // The UI creator consumes its four strings, leaving the parcel at the data part's
            // first value.
            override fun createFromParcel(parcel: Parcel): MRTUpsellVehicleInfoWidget =
                MRTUpsellVehicleInfoWidget(
                    ui = MRTUpsellVehicleInfoUI.CREATOR.createFromParcel(parcel),
                    data = MRTUpsellVehicleInfoData.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<MRTUpsellVehicleInfoWidget?> = arrayOfNulls(size)
        }
    }
}
