/*
 * A base widget whose UI is an MRTHomeTimeFieldWidgetDisplay. Like the other home widgets, it
 * parcels by delegation: it writes only the display model and rebuilds from it through that
 * model's CREATOR.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTHomeTimeFieldWidget(override val ui: MRTHomeTimeFieldWidgetDisplay): MRTBaseWidget<MRTHomeTimeFieldWidgetDisplay>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeTimeFieldWidget> = object :
            Parcelable.Creator<MRTHomeTimeFieldWidget> {
            override fun createFromParcel(parcel: Parcel): MRTHomeTimeFieldWidget {
                return MRTHomeTimeFieldWidget(parcel)
            }

            override fun newArray(size: Int): Array<MRTHomeTimeFieldWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Reading is layered. This constructor calls the display's CREATOR, which in turn calls
     * MRTFieldWidget.CREATOR, so all three levels must read in the order each one writes.
     */
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        ui = MRTHomeTimeFieldWidgetDisplay.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
