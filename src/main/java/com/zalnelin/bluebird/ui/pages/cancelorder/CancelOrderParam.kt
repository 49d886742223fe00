/*
 * Parcels a cancel-order parameter that holds only an id, which defaults to 0.
 */
package com.zalnelin.bluebird.ui.pages.cancelorder

import android.os.Parcel
import android.os.Parcelable

data class CancelOrderParam(val id: Long = 0) : Parcelable {

    val onButtonClicked: () -> Unit = {}

    /**
     * Only id is written, so createFromParcel rebuilds an instance whose onButtonClicked is the
     * default empty lambda.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CancelOrderParam> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CancelOrderParam(readLong())
        }

        override fun newArray(size: Int): Array<CancelOrderParam?> = arrayOfNulls(size)
    }
}
