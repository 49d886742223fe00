/*
 * Carries a notification id through navigation as a Parcelable whose parcel holds only the Long
 * id.
 */
package com.zalnelin.bluebird.ui.pages.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationParam(
    val id: Long = 0
) : Parcelable {
    // Not part of equality and not written to the parcel
    val onButtonClicked: () -> Unit = {}

    /**
     * The id is the only value written, and createFromParcel reads it back with readLong, so both
     * sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationParam> {
        override fun createFromParcel(parcel: Parcel): NotificationParam {
            return NotificationParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<NotificationParam?> {
            return arrayOfNulls(size)
        }
    }


}
