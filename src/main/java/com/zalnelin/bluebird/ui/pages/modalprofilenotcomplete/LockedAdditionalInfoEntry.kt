/*
 * Callback-free variant of the not-complete modal param whose only role is to select the
 * locked-info content. It parcels as the single int 1, and createFromParcel reads that int and
 * returns a fresh instance.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete

import android.os.Parcel
import android.os.Parcelable

class LockedAdditionalInfoEntry : ModalProfileNotCompleteParam() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one marker int, which createFromParcel reads back so that the read and write sides of
     * the parcel stay matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<LockedAdditionalInfoEntry> {
        override fun createFromParcel(parcel: Parcel): LockedAdditionalInfoEntry {
            parcel.readInt()
            return LockedAdditionalInfoEntry()
        }

        override fun newArray(size: Int): Array<LockedAdditionalInfoEntry?> {
            return arrayOfNulls(size)
        }
    }
}
