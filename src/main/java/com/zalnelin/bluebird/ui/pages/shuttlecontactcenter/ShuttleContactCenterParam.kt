/*
 * Three flags for the shuttle contact center page, sent through a Parcel as ints in the fixed
 * order maintenance, dialog, not-logged-in.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import android.os.Parcel
import android.os.Parcelable

data class ShuttleContactCenterParam(
    val isMaintenanceMode: Boolean = false,
    val isDialogMode: Boolean = false,
    val isNotLoggedIn: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Each flag is written as 1 or 0; createFromParcel must read in this exact order, since
     * reordering one side would swap flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isMaintenanceMode) 1 else 0)
        writeInt(if (isDialogMode) 1 else 0)
        writeInt(if (isNotLoggedIn) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShuttleContactCenterParam> {
            // Any nonzero int reads as true, so ints written as 1, 0, 1 restore isMaintenanceMode
            // and isNotLoggedIn as true and isDialogMode as false.
            override fun createFromParcel(parcel: Parcel): ShuttleContactCenterParam {
                return ShuttleContactCenterParam(
                    isMaintenanceMode = parcel.readInt() != 0,
                    isDialogMode = parcel.readInt() != 0,
                    isNotLoggedIn = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ShuttleContactCenterParam?> = arrayOfNulls(size)
        }
    }
}
