/*
 * Holds one recharge status string and carries it through a Parcel as a single string, the first
 * part MPMRechargeData reads.
 */
package com.belnolin.my.sdk.payment.recharge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMRechargeProperties(val rechargeStatus: String):
    Parcelable {
    class Creator : Parcelable.Creator<MPMRechargeProperties> {
        /**
         * Throws if the parcel holds a null string here; writeToParcel always writes the non-null
         * rechargeStatus, so a matching write never triggers it.
         */
        override fun createFromParcel(parcel: Parcel) =
            MPMRechargeProperties(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<MPMRechargeProperties?>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MPMRechargeProperties> = Creator()
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(this.rechargeStatus) }
}
