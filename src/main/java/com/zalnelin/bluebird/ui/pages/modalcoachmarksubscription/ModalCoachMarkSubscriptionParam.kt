/*
 * Holds the text, optional image resource id and position for a subscription coach-mark modal, and
 * writes them to a Parcel so they can travel in a Bundle. CREATOR reads the fields back in the
 * same fixed order. The three click callbacks are not written, so a recreated instance gets no-op
 * defaults.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription

import android.os.Parcel
import android.os.Parcelable

data class ModalCoachMarkSubscriptionParam(
    val description: String = "",
    val primaryButton: String = "",
    val secondaryButton: String = "",
    val image: Int? = null,
    val position: Int = 0
) : Parcelable {

    /**
     * Body properties, so they are left out of equals, hashCode, copy and the Parcel.
     */
    var onButtonClicked: () -> Unit = { }
    var onButtonSecondaryClicked: () -> Unit = { }
    var onButtonBackClicked: () -> Unit = { }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(primaryButton)
        parcel.writeString(secondaryButton)
        // Presence flag followed by the value when image is set
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image)
        }
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalCoachMarkSubscriptionParam> {
        override fun createFromParcel(parcel: Parcel): ModalCoachMarkSubscriptionParam {
            // Reads mirror writeToParcel: three strings, a flag, the image only when the flag is
            // 1, then position; a flag of 0 gives a null image and the next int is position.
            return ModalCoachMarkSubscriptionParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ModalCoachMarkSubscriptionParam?> {
            return arrayOfNulls(size)
        }
    }
}
