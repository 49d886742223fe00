/*
 * Parcelable holder for the cancel and confirm button labels. writeToParcel writes cancel then
 * confirm, and Creator reads them back in that same order. The companion CREATOR exposes Creator
 * to Android's unparceling.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * Text for compare sheet action buttons.
 *
 * Root [MPRRideCompareActionButtonsWidget] holds this payload in its `ui` property.
 */
data class MPRRideCompareActionButtonsDisplay(
    val cancelButtonText: String = "Batalkan",

    val confirmButtonText: String = "Ya, ganti"
) : Parcelable {

    class Creator : Parcelable.Creator<MPRRideCompareActionButtonsDisplay> {
        /**
         * Reads must follow the write order. The !! throws if a null string comes back, which a
         * parcel written by writeToParcel never holds, because both fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): MPRRideCompareActionButtonsDisplay {
            return MPRRideCompareActionButtonsDisplay(
                cancelButtonText = parcel.readString()!!,
                confirmButtonText = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MPRRideCompareActionButtonsDisplay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideCompareActionButtonsDisplay> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Cancel text goes first; createFromParcel depends on this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cancelButtonText)
        dest.writeString(confirmButtonText)
    }
}
