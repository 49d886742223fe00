/*
 * Holds the argument for the shuttle reschedule terms page; only the id goes into the Parcel. The
 * click callbacks are declared outside the constructor, so parcelling and data-class equality both
 * ignore them.
 */
package com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc

import android.os.Parcel
import android.os.Parcelable

data class ShuttleRescheduleTncParam(
    val id: Long = 0
): Parcelable {

    /**
     * After CREATOR rebuilds the object these reset to no-op lambdas, since writeToParcel stores
     * only id.
     */
    var onButtonClicked: () -> Unit = {}
    var onButtonPrimaryClicked: () -> Unit = {}
    var onButtonSecondaryClicked: () -> Unit = {}

    companion object CREATOR : Parcelable.Creator<ShuttleRescheduleTncParam> {
        override fun createFromParcel(parcel: Parcel): ShuttleRescheduleTncParam {
            return ShuttleRescheduleTncParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ShuttleRescheduleTncParam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }
}
