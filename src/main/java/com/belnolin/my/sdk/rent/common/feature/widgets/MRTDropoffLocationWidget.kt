/*
 * Combines a dropoff UI model and a data model into one Parcelable widget. Writing lays out the UI
 * fields first and the data fields right after, with no separator between them. CREATOR reads them
 * back in that same order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

/**
 * Widget model for dropoff location.
 */
data class MRTDropoffLocationWidget(
    override val ui: MRTDropoffLocationWidgetUI,
    override val data: MRTDropoffLocationWidgetData
) : MRTWidget<MRTDropoffLocationWidgetUI, MRTDropoffLocationWidgetData>() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        // This must stay after the UI write, because swapping the order would make each CREATOR
        // read the other model's bytes.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDropoffLocationWidget> =
            object : Parcelable.Creator<MRTDropoffLocationWidget> {
                override fun createFromParcel(parcel: Parcel): MRTDropoffLocationWidget {
                    return MRTDropoffLocationWidget(
                        MRTDropoffLocationWidgetUI.CREATOR.createFromParcel(parcel),
                        MRTDropoffLocationWidgetData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTDropoffLocationWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
