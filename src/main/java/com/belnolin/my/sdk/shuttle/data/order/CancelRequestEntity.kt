/*
 * Holds the two ids of an order cancel request, serialized under the names order_transaction_id
 * and order_item_id, and parcelable so it can travel between Android components.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class represents entity to cancel order request
 *
 * @param orderTransactionId Order Transaction Id
 * @param orderItemId Order Item Id
 */
@Serializable
class CancelRequestEntity(
    @SerialName("order_transaction_id")
    val orderTransactionId: Long,
    @SerialName("order_item_id")
    val orderItemId: Long,
) : Parcelable {

    /**
     * Writes the transaction id first and the item id second, and createFromParcel reads them in
     * that same order, so changing one side alone silently swaps the ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderTransactionId)
        parcel.writeLong(orderItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CancelRequestEntity> =
            object : Parcelable.Creator<CancelRequestEntity> {
                override fun createFromParcel(parcel: Parcel): CancelRequestEntity {
                    return CancelRequestEntity(parcel.readLong(), parcel.readLong())
                }

                override fun newArray(size: Int): Array<CancelRequestEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
