/*
 * Carries a single Long id through a Parcel. writeToParcel writes it and createFromParcel reads it
 * back from the same position, so the two methods must stay in step.
 */
package com.zalnelin.bluebird.ui.widgets.contactmethodlist

import android.os.Parcel
import android.os.Parcelable

data class ContactMethodListParam(
    val id: Long = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<ContactMethodListParam> {
        override fun createFromParcel(parcel: Parcel): ContactMethodListParam {
            return ContactMethodListParam(
                parcel.readLong()
            )
        }
        override fun newArray(size: Int): Array<ContactMethodListParam?> = arrayOfNulls(size)
    }
}
