/*
 * Holds the optional gender and birthdate texts for the confirmation modal, plus the confirm
 * callback. Only the two strings go into a parcel, in the same order that Creator reads them back.
 */
package com.zalnelin.bluebird.ui.pages.modalprofileconfirmation

import android.os.Parcel
import android.os.Parcelable

class ModalProfileConfirmationParam(
    val gender: String?,
    val birthdate: String?
) : Parcelable {

    /**
     * Defaults to a no-op and is not written to the parcel, so an instance rebuilt from a parcel
     * carries the no-op.
     */
    var onConfirmClicked: () -> Unit = {}

    /**
     * The gender-then-birthdate order must match createFromParcel, or the two values come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(birthdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ModalProfileConfirmationParam> {
        override fun createFromParcel(parcel: Parcel): ModalProfileConfirmationParam {
            return ModalProfileConfirmationParam(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModalProfileConfirmationParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalProfileConfirmationParam> = Creator()
    }
}
