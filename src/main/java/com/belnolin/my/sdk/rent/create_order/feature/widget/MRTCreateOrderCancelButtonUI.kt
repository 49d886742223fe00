/*
 * Holds the cancel button's label text and parcels it as a single string, which
 * CREATOR.createFromParcel reads back from the same position where writeToParcel wrote it.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * Cancel button widget UI
 *
 * @property label Widget label
 */
data class MRTCreateOrderCancelButtonUI(
    val label: String
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderCancelButtonUI> =
            object : Parcelable.Creator<MRTCreateOrderCancelButtonUI> {
                override fun createFromParcel(parcel: Parcel): MRTCreateOrderCancelButtonUI {
                    // The non-null assertion throws if the parcel holds a null string at this
                    // position, because label is non-nullable.
                    return MRTCreateOrderCancelButtonUI(label = parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MRTCreateOrderCancelButtonUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
    }
}
