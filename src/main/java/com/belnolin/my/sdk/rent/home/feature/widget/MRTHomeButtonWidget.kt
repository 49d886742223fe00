/*
 * Parcels a button widget as its display part followed by its properties part and rebuilds it in
 * the same order. The display part is read through its CREATOR field, while the properties part is
 * read through the creator that kotlinx.parcelize's parcelableCreator finds for
 * MRTHomeButtonWidgetProperties.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTHomeButtonWidget(
        override val ui: MRTHomeButtonWidgetDisplay,
        override val data: MRTHomeButtonWidgetProperties
): MRTWidget<MRTHomeButtonWidgetDisplay, MRTHomeButtonWidgetProperties>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeButtonWidget> = object : Parcelable.Creator<MRTHomeButtonWidget> {

            override fun createFromParcel(parcel: Parcel): MRTHomeButtonWidget {
                // The properties are read from where the display part's title ended, so they must
                // follow it here just as data follows ui in writeToParcel.
                return MRTHomeButtonWidget(
                        MRTHomeButtonWidgetDisplay.CREATOR.createFromParcel(parcel),
                        parcelableCreator<MRTHomeButtonWidgetProperties>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTHomeButtonWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
