/*
 * The navigation parameter for the contact-options modal: an id, 0 by default, and the order
 * detail. It is parcelled as the id followed by the order's own fields.
 */
package com.zalnelin.bluebird.ui.pages.modalcontactoptions

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.order.models.OrderDetail

data class ModalContactOptionsParam(
        val id: Long = 0,
        val order: OrderDetail
) : Parcelable {

    val onButtonClicked: () -> Unit = {}

    /**
     * Reads the id first, then lets OrderDetail.CREATOR consume the rest, mirroring writeToParcel.
     * Changing either order breaks round trips.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            OrderDetail.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        order.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModalContactOptionsParam> {
        override fun createFromParcel(parcel: Parcel): ModalContactOptionsParam {
            return ModalContactOptionsParam(parcel)
        }

        override fun newArray(size: Int): Array<ModalContactOptionsParam?> {
            return arrayOfNulls(size)
        }
    }
}
