/*
 * Holds a single Long id for the error widget and moves it through a Parcel. writeToParcel and
 * createFromParcel both handle just that one long, so a new field has to be added to both in the
 * same order.
 */
package com.zalnelin.bluebird.ui.widgets.contactmethodlisterrorwidget

import android.os.Parcel
import android.os.Parcelable

data class ContactMethodListErrorParam(
    val id: Long = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<ContactMethodListErrorParam> {
        override fun createFromParcel(parcel: Parcel): ContactMethodListErrorParam {
            return ContactMethodListErrorParam(
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ContactMethodListErrorParam?> = arrayOfNulls(size)
    }
}
