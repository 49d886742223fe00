/*
 * Wraps a single Long id as a Parcelable. writeToParcel writes only that id, and CREATOR reads it
 * back with one readLong, so the write and read sides must stay in the same order.
 */
package com.zalnelin.bluebird.ui.pages.shuttlehomereschedule

import android.os.Parcel
import android.os.Parcelable

data class ShuttleHomeRescheduleParam(
        val id: Long = 0L
):Parcelable{
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                this.writeLong(id)
        }

        override fun describeContents(): Int = 0

        /**
         * This lambda is not written to the parcel, so a copy rebuilt by CREATOR always holds this
         * empty default. It is declared outside the constructor, so equals, hashCode and copy
         * ignore it.
         */
        val onButtonClicked: () -> Unit = {

        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ShuttleHomeRescheduleParam> = object : Parcelable.Creator<ShuttleHomeRescheduleParam> {
                        override fun createFromParcel(source: Parcel): ShuttleHomeRescheduleParam = ShuttleHomeRescheduleParam(source.readLong())
                        override fun newArray(size: Int): Array<ShuttleHomeRescheduleParam?> = arrayOfNulls(size)
                }
        }
}
