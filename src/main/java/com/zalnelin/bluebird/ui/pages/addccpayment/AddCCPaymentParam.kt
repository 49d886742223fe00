/*
 * Navigation parameter holding an isDialog flag. The Boolean is parceled as an int, 1 for true and
 * 0 for false. Any nonzero int reads back as true.
 */
package com.zalnelin.bluebird.ui.pages.addccpayment

import android.os.Parcel
import android.os.Parcelable

data class AddCCPaymentParam(val isDialog:Boolean = false) : Parcelable{
    /**
     * This is a mutable callback that is not parceled. A copy rebuilt from a parcel starts with
     * the empty default lambda, so callers must set it again after unparceling.
     */
    var updateData= {}
    companion object CREATOR : Parcelable.Creator<AddCCPaymentParam> {
        override fun createFromParcel(parcel: Parcel): AddCCPaymentParam {
            return AddCCPaymentParam(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AddCCPaymentParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDialog) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
