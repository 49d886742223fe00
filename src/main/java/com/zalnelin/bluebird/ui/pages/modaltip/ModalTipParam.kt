/*
 * Carries an order id to the tip sheet together with a callback for the chosen tip. Only id is
 * written to and read from the parcel, so an instance rebuilt by createFromParcel has the default
 * no-op onResult.
 */
package com.zalnelin.bluebird.ui.pages.modaltip

import android.os.Parcel
import android.os.Parcelable

data class ModalTipParam(
    val id: Long = 0
) : Parcelable {
    var onResult: (Int) -> Unit = {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalTipParam> {
        override fun createFromParcel(parcel: Parcel): ModalTipParam {
            return ModalTipParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ModalTipParam?> {
            return arrayOfNulls(size)
        }
    }
}
