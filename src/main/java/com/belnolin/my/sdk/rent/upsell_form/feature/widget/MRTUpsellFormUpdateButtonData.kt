/*
 * Carries whether the upsell form's update button is enabled, and stores that flag in a Parcel as
 * an int.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTUpsellFormUpdateButtonData(
    val isEnabled: Boolean
) : MRTWidgetData {

    companion object CREATOR : Parcelable.Creator<MRTUpsellFormUpdateButtonData> {
        /**
         * Any nonzero int reads as true, so the 1 or 0 written below maps back to the same flag.
         */
        override fun createFromParcel(parcel: Parcel) = MRTUpsellFormUpdateButtonData(
            isEnabled = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MRTUpsellFormUpdateButtonData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isEnabled) 1 else 0)
    }
}
