/*
 * Variant of the not-complete modal param with callbacks for the complete-data and later buttons.
 * Only the int 1 is parceled, so an entry read back from a parcel has both callbacks as default
 * no-ops.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete

import android.os.Parcel
import android.os.Parcelable

class EzPointEntry : ModalProfileNotCompleteParam() {
    /**
     * Called by btnCompleteData, and the modal then calls onBackPressed.
     */
    var onCompleteDataClicked: () -> Unit = {}
    /**
     * Called by btnSkip before the modal calls onBackPressed.
     */
    var onLaterClicked: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EzPointEntry> {
        override fun createFromParcel(parcel: Parcel): EzPointEntry {
            parcel.readInt()
            return EzPointEntry()
        }

        override fun newArray(size: Int): Array<EzPointEntry?> {
            return arrayOfNulls(size)
        }
    }
}
