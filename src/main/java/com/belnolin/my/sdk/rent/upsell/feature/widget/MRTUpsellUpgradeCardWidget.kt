/*
 * Combines the upgrade card's UI and data parts and parcels them as the UI fields followed
 * directly by the data's single string.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTUpsellUpgradeCardWidget(
    override val ui: MRTUpsellUpgradeCardUI,
    override val data: MRTUpsellUpgradeCardData
) : MRTWidget<MRTUpsellUpgradeCardUI, MRTUpsellUpgradeCardData>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellUpgradeCardWidget> = object : Parcelable.Creator<MRTUpsellUpgradeCardWidget> {
            override fun createFromParcel(parcel: Parcel): MRTUpsellUpgradeCardWidget {
                // UI must be read first: it consumes badge text, description and the vehicle-info
                // fields, leaving the parcel positioned at the data string.
                return MRTUpsellUpgradeCardWidget(
                    MRTUpsellUpgradeCardUI.CREATOR.createFromParcel(parcel),
                    MRTUpsellUpgradeCardData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTUpsellUpgradeCardWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        // Swapping these two calls without swapping the reads in createFromParcel would shift
        // every field.
        data.writeToParcel(dest, flags)
    }
}
