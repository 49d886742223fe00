/*
 * Pairs the header's UI and data objects into one widget. The widget is parcelled by writing the
 * UI fields first and the data fields right after, and the widget itself adds nothing between
 * them.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTUpsellFormHeaderWidget(
    override val ui: MRTUpsellFormHeaderUI,
    override val data: MRTUpsellFormHeaderData
) : MRTWidget<MRTUpsellFormHeaderUI, MRTUpsellFormHeaderData>() {

    companion object CREATOR : Parcelable.Creator<MRTUpsellFormHeaderWidget> {
        /**
         * Reading must follow the write order: the UI creator takes its fields first, and the data
         * creator starts where it stopped.
         */
        override fun createFromParcel(parcel: Parcel) = MRTUpsellFormHeaderWidget(
            ui = MRTUpsellFormHeaderUI.CREATOR.createFromParcel(parcel),
            data = MRTUpsellFormHeaderData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MRTUpsellFormHeaderWidget?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
