/*
 * Holds the enabled state of the confirm and cancel buttons and parcels each Boolean as an Int,
 * confirm first, then cancel.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRCompareActionButtonsProperties(
    val isConfirmEnabled: Boolean = true,
    val isCancelEnabled: Boolean = true,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRCompareActionButtonsProperties> =
            object : Parcelable.Creator<MPRCompareActionButtonsProperties> {
                override fun createFromParcel(parcel: Parcel): MPRCompareActionButtonsProperties {
                    // Reads must follow the write order. Any nonzero Int counts as true, so a
                    // parcel written with 1 for isConfirmEnabled and 0 for isCancelEnabled reads
                    // back as true and false.
                    return MPRCompareActionButtonsProperties(
                        isConfirmEnabled = parcel.readInt() != 0,
                        isCancelEnabled = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MPRCompareActionButtonsProperties?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // true is written as 1 and false as 0.
        dest.writeInt(if (isConfirmEnabled) 1 else 0)
        dest.writeInt(if (isCancelEnabled) 1 else 0)
    }
}
