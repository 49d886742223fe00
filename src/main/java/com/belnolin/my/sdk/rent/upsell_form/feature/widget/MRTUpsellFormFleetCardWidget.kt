/*
 * Pairs a fleet card's display part and state part into one Parcelable widget, writing
 * MRTUpsellFormFleetCardUI then MRTUpsellFormFleetCardData into one Parcel and rebuilding them in
 * that order.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTUpsellFormFleetCardWidget(
    override val ui: MRTUpsellFormFleetCardUI,
    override val data: MRTUpsellFormFleetCardData,
) : MRTWidget<MRTUpsellFormFleetCardUI, MRTUpsellFormFleetCardData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormFleetCardWidget> = object : Parcelable.Creator<MRTUpsellFormFleetCardWidget> {
            // Each part's creator consumes only its own fields, so the data creator starts exactly
            // where the UI creator stopped; this order must match writeToParcel.
            override fun createFromParcel(parcel: Parcel): MRTUpsellFormFleetCardWidget {
                return MRTUpsellFormFleetCardWidget(
                    MRTUpsellFormFleetCardUI.CREATOR.createFromParcel(parcel),
                    MRTUpsellFormFleetCardData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTUpsellFormFleetCardWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
