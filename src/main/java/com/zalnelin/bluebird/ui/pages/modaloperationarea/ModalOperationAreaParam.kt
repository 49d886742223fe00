/*
 * Carries one id between screens as a Parcelable, plus a see-details click callback. Only id goes
 * through the parcel, so a recreated instance gets the default no-op callback and the caller must
 * set it again.
 */
package com.zalnelin.bluebird.ui.pages.modaloperationarea

import android.os.Parcel
import android.os.Parcelable

data class ModalOperationAreaParam(
    val id: Long = 0
) : Parcelable {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode, copy and toString
     * ignore it.
     */
    var onBluebirdSeeDetailsClicked: ( () -> Unit) = {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalOperationAreaParam> = object : Parcelable.Creator<ModalOperationAreaParam> {
            override fun createFromParcel(parcel: Parcel): ModalOperationAreaParam {
                return ModalOperationAreaParam(parcel.readLong())
            }

            override fun newArray(size: Int): Array<ModalOperationAreaParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
