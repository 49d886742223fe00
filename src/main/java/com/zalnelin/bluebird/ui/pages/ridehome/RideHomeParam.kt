/*
 * Carries the two ride home flags between screens as a Parcelable. Each boolean is written as an
 * int, 1 for true and 0 for false, and is read back in the same order.
 */
package com.zalnelin.bluebird.ui.pages.ridehome

import android.os.Parcel
import android.os.Parcelable

data class RideHomeParam(
    val isFromQuickOrder: Boolean = false,
    val isScheduled: Boolean = false
) : Parcelable {
    /**
     * These callbacks are not written to the parcel, so an instance rebuilt from a parcel gets the
     * empty defaults again.
     */
    var onSomething: () -> Unit = {}
    var onOpenRideConfirmation: () -> Unit = {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFromQuickOrder) 1 else 0)
        parcel.writeInt(if (isScheduled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideHomeParam> {
        override fun createFromParcel(parcel: Parcel): RideHomeParam {
            return RideHomeParam(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RideHomeParam?> {
            return arrayOfNulls(size)
        }
    }
}
