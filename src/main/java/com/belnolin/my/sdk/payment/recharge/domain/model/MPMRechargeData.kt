/*
 * Bundles recharge properties and display text into one Parcelable, writing and reading each part
 * through that part's own parcel logic in a fixed order.
 */
package com.belnolin.my.sdk.payment.recharge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMRechargeData(val properties: MPMRechargeProperties, val display: MPMRechargeDisplay):
    Parcelable {
    class Creator : Parcelable.Creator<MPMRechargeData> {
        /**
         * Reads properties before display, mirroring writeToParcel; swapping either side would
         * hand each part the other's bytes and misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            MPMRechargeData(
                MPMRechargeProperties.CREATOR.createFromParcel(parcel),
                MPMRechargeDisplay.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int) = arrayOfNulls<MPMRechargeData>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MPMRechargeData> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        properties.writeToParcel(dest, flags)
        display.writeToParcel(dest, flags)
    }
}
