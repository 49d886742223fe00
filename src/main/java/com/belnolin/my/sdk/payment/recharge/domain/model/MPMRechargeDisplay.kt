/*
 * Holds one recharge status display string and carries it through a Parcel as a single string, the
 * second part MPMRechargeData reads.
 */
package com.belnolin.my.sdk.payment.recharge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMRechargeDisplay(val rechargeStatusDisplay: String):
    Parcelable {
    class Creator : Parcelable.Creator<MPMRechargeDisplay> {
        /**
         * The non-null assertion throws if the parcel holds a null string at this position;
         * writeToParcel only writes the non-null field.
         */
        override fun createFromParcel(parcel: Parcel) =
            MPMRechargeDisplay(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<MPMRechargeDisplay?>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MPMRechargeDisplay> = Creator()
    }
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(this.rechargeStatusDisplay) }
}
