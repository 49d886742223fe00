/*
 * Variant of the not-complete modal param that carries a save callback. Its parcel form is the
 * single int 1, and reading it back yields a new entry whose onSaveClicked is the default no-op.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete

import android.os.Parcel
import android.os.Parcelable

class EditProfileEntry : ModalProfileNotCompleteParam() {
    /**
     * Invoked by the save button, after which the modal calls onBackPressed.
     */
    var onSaveClicked: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EditProfileEntry> {
        override fun createFromParcel(parcel: Parcel): EditProfileEntry {
            parcel.readInt()
            return EditProfileEntry()
        }

        override fun newArray(size: Int): Array<EditProfileEntry?> {
            return arrayOfNulls(size)
        }
    }
}
