/*
 * Holds one Long id that is written to and read back from a Parcel, with a creator that rebuilds
 * the object from that single value.
 */
package com.zalnelin.bluebird.ui.pages.modalinfogbrent

import android.os.Parcel
import android.os.Parcelable

data class ModalInfoGbRentParam(
    val id: Long = 0
) : Parcelable {

    /**
     * Declared outside the constructor and not written to the Parcel, so it is the empty lambda on
     * every instance, including ones rebuilt by createFromParcel.
     */
    val onButtonClicked: () -> Unit = { }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalInfoGbRentParam> {
        override fun createFromParcel(parcel: Parcel): ModalInfoGbRentParam {
            return ModalInfoGbRentParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ModalInfoGbRentParam?> {
            return arrayOfNulls(size)
        }
    }
}
