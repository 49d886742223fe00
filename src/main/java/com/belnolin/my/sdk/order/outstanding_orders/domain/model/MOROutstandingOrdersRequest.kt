/*
 * Wraps one MPMOutstanding payment so it can be passed as a Parcelable request. The parcel holds
 * only the payment's own fields.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding

data class MOROutstandingOrdersRequest(
    val payment: MPMOutstanding,
) : Parcelable {
    /**
     * Delegates straight to MPMOutstanding.CREATOR, so the parcel layout here is exactly the
     * payment's layout with nothing added.
     */
    constructor(parcel: Parcel) : this(
        MPMOutstanding.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        payment.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOROutstandingOrdersRequest> {
        override fun createFromParcel(parcel: Parcel): MOROutstandingOrdersRequest {
            return MOROutstandingOrdersRequest(parcel)
        }

        override fun newArray(size: Int): Array<MOROutstandingOrdersRequest?> {
            return arrayOfNulls(size)
        }
    }

}
