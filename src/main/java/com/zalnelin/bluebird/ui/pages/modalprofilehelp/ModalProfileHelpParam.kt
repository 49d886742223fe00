/*
 * Carries the help modal's call callback as a Parcelable. Writing stores only the int 1, and
 * reading consumes that int and builds a new instance. A param rebuilt from a parcel therefore
 * holds the default empty callback.
 */
package com.zalnelin.bluebird.ui.pages.modalprofilehelp

import android.os.Parcel
import android.os.Parcelable

class ModalProfileHelpParam : Parcelable {
    /**
     * Defaults to a no-op, so the call button can always invoke it even when no caller assigned
     * one.
     */
    var onCallClicked: (phoneNumber: String) -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ModalProfileHelpParam> {
        override fun createFromParcel(parcel: Parcel): ModalProfileHelpParam {
            parcel.readInt()
            return ModalProfileHelpParam()
        }

        override fun newArray(size: Int): Array<ModalProfileHelpParam?> {
            return arrayOfNulls(size)
        }
    }
}
