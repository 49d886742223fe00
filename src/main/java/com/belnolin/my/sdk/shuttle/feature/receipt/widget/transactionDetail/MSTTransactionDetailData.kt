/*
 * Carries a single order id, named "order_id" in serialized form, and writes it to a parcel as one
 * long that CREATOR reads back unchanged.
 */
package com.belnolin.my.sdk.shuttle.feature.receipt.widget.transactionDetail

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTTransactionDetailData(
    @SerialName("order_id")
    val orderId: Long
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The whole parcel form is this one long, so createFromParcel needs exactly one readLong to
     * rebuild it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderId)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTTransactionDetailData> {
            override fun createFromParcel(parcel: Parcel): MSTTransactionDetailData = MSTTransactionDetailData(parcel.readLong())
            override fun newArray(size: Int): Array<MSTTransactionDetailData?> = arrayOfNulls(size)
        }
    }
}
