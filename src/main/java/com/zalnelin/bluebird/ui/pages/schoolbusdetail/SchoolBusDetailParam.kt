/*
 * Carries the detail screen's input across navigation by parceling it: an id, an optional order
 * and a trip-detail flag. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order.
 */
package com.zalnelin.bluebird.ui.pages.schoolbusdetail

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder

data class SchoolBusDetailParam(
    val id : Long = 0,
    val orderDetail: SchoolBusOrder? = null,
    val seeTripDetail: Boolean = false
) : Parcelable {
    // The order is preceded by a presence flag: 0 for null, 1 when written.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        if (parcel.readInt() == 0) null else SchoolBusOrder.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    /**
     * Adding or reordering a field here needs the same change in the Parcel constructor. Otherwise
     * later reads land on the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        if (orderDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetail.writeToParcel(parcel, flags)
        }
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (seeTripDetail) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SchoolBusDetailParam> {
            override fun createFromParcel(parcel: Parcel): SchoolBusDetailParam {
                return SchoolBusDetailParam(parcel)
            }

            override fun newArray(size: Int): Array<SchoolBusDetailParam?> {
                return arrayOfNulls(size)
            }
        }
    }

}
