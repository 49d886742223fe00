/*
 * Pairs the header's display values with its data and parcels them by writing the UI part and then
 * the data part back to back into one Parcel. createFromParcel reads them in that same order, so
 * each part's reader must consume exactly what its writer wrote.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTUpsellHeaderWidget(
    override val ui: MRTUpsellHeaderUI,
    override val data: MRTUpsellHeaderData
) : MRTWidget<MRTUpsellHeaderUI, MRTUpsellHeaderData>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellHeaderWidget> = object : Parcelable.Creator<MRTUpsellHeaderWidget> {
            override fun createFromParcel(parcel: Parcel): MRTUpsellHeaderWidget {
                // The data part is read through the creator that parcelableCreator finds for
                // MRTUpsellHeaderData. No tag or length separates the parts, so it starts where
                // the UI reader stopped.
                return MRTUpsellHeaderWidget(
                    MRTUpsellHeaderUI.CREATOR.createFromParcel(parcel),
                    parcelableCreator<MRTUpsellHeaderData>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTUpsellHeaderWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
