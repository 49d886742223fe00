/*
 * Makes a create-order widget Parcelable by writing its ui part and then its data part into one
 * parcel, and rebuilding it by reading the two parts back in the same order through each part's
 * CREATOR.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTCreateOrderWidget(
    override val ui: MRTCreateOrderUI,
    override val data: MRTCreateOrderData,
) : MRTWidget<MRTCreateOrderUI, MRTCreateOrderData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderWidget> = object : Parcelable.Creator<MRTCreateOrderWidget> {
            // Reads ui before data because writeToParcel writes them in that order; swapping
            // either side would misread the parcel.
            override fun createFromParcel(parcel: Parcel): MRTCreateOrderWidget =
                MRTCreateOrderWidget(MRTCreateOrderUI.CREATOR.createFromParcel(parcel), MRTCreateOrderData.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<MRTCreateOrderWidget?> = arrayOfNulls(size)
        }
    }
}
