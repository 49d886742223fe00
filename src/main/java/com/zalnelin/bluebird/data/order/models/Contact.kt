package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A person on a delivery order, the sender or the recipient, as the user enters them: a name and
 * a phone number.
 */
data class Contact(
    val name: String,
    val phoneNumber: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(phoneNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel) =
            Contact(parcel.readString().orEmpty(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
    }
}
