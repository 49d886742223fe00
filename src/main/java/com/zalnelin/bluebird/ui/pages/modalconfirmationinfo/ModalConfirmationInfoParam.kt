/*
 * Holds a confirmation modal's title, message and two button labels plus two click callbacks, and
 * writes them to a Parcel for passing in a Bundle. The parcel constructor must read the four
 * values in the order writeToParcel writes them.
 */
package com.zalnelin.bluebird.ui.pages.modalconfirmationinfo

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ModalConfirmationInfoParam(
    val title: String?,
    val message: CharSequence,
    val actionLabelButtonWhite: String = "",
    val actionLabelButtonBlue: String = ""
) : Parcelable {

    /**
     * The callbacks sit outside the constructor, so they are neither parcelled nor compared by
     * equals. A copy rebuilt from a parcel has the no-op default.
     */
    var onButtonWhiteClicked: () -> Unit = {}

    var onButtonBlueClicked: () -> Unit = {}

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        TextUtils.writeToParcel(message, parcel, flags)
        parcel.writeString(actionLabelButtonWhite)
        parcel.writeString(actionLabelButtonBlue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalConfirmationInfoParam> {
        override fun createFromParcel(parcel: Parcel): ModalConfirmationInfoParam {
            return ModalConfirmationInfoParam(parcel)
        }

        override fun newArray(size: Int): Array<ModalConfirmationInfoParam?> {
            return arrayOfNulls(size)
        }
    }

}
