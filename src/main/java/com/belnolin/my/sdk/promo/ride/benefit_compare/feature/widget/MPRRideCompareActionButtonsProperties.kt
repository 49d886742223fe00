/*
 * Parcelable pair of enabled flags for the two action buttons. Each Boolean is stored as an Int, 1
 * or 0, with confirm written before cancel, and Creator decodes them in the same order. Callers
 * that use named arguments can list them in any order, as buildActionButtons does.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * State for compare sheet action buttons.
 *
 * Root [MPRRideCompareActionButtonsWidget] holds this payload in its `data` property.
 */
data class MPRRideCompareActionButtonsProperties(
    val isConfirmEnabled: Boolean = true,

    val isCancelEnabled: Boolean = true
) : Parcelable {

    class Creator : Parcelable.Creator<MPRRideCompareActionButtonsProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareActionButtonsProperties {
            return MPRRideCompareActionButtonsProperties(
                isConfirmEnabled = parcel.readInt() != 0,
                isCancelEnabled = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MPRRideCompareActionButtonsProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideCompareActionButtonsProperties> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Confirm is written before cancel. Swapping these two lines without swapping the reads
        // would trade the two flags silently.
        dest.writeInt(if (isConfirmEnabled) 1 else 0)
        dest.writeInt(if (isCancelEnabled) 1 else 0)
    }
}
