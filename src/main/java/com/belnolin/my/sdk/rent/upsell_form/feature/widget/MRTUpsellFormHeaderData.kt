/*
 * Header widget data carrying one boolean, dummy, which defaults to false and is parcelled as a
 * single int, 1 for true and 0 for false.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTUpsellFormHeaderData(val dummy : Boolean = false) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (dummy) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormHeaderData> =
            object : Parcelable.Creator<MRTUpsellFormHeaderData> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormHeaderData {
                    // Any nonzero int becomes true, so a round trip of the default value yields
                    // dummy = false again.
                    return MRTUpsellFormHeaderData(
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormHeaderData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
