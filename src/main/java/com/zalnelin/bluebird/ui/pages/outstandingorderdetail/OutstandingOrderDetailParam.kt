/*
 * Wraps a single MOROutstanding order so it can travel in a Parcel, for example inside a Bundle.
 * writeToParcel writes the order as a nested Parcelable, and CREATOR reads that one value back
 * with this class's class loader, so both sides must stay in the same order.
 */
package com.zalnelin.bluebird.ui.pages.outstandingorderdetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding

data class OutstandingOrderDetailParam(
    val order: MOROutstanding
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(order, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutstandingOrderDetailParam> {
        override fun createFromParcel(parcel: Parcel): OutstandingOrderDetailParam {
            // The !! throws NullPointerException if the Parcel held a null order.
            return OutstandingOrderDetailParam(
                parcel.readParcelable<MOROutstanding>(OutstandingOrderDetailParam::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<OutstandingOrderDetailParam?> {
            return arrayOfNulls(size)
        }
    }
}
