/*
 * Holds an active order's ids, customer, travel type, attachment flag and payment type, decoded
 * from JSON under snake_case names and passed between Android components as a Parcelable. The
 * write and read methods must handle the fields in the same order.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderData(
    @SerialName("order_id")
    val orderId: Long,

    val customer: MSTOrderDetail.MSTOrderCustomer,

    @SerialName("travel_type")
    val travelType: MSTTravelType,

    @SerialName("related_order_id")
    val relatedOrderId: Long,

    @SerialName("is_attachment_available")
    val isAttachmentAvailable: Boolean,

    @SerialName("payment_type")
    val paymentType: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go in constructor order, and createFromParcel reads them back in exactly that
     * sequence, so reordering either side shifts every later field. The customer writes its own
     * fields inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(orderId)
        customer.writeToParcel(parcel, flags)
        // The enum is stored by constant name, and valueOf throws if a read name matches no
        // constant.
        writeString(travelType.name)
        writeLong(relatedOrderId)
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        writeInt((if (isAttachmentAvailable) 1 else 0))
        writeString(paymentType)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MSTActiveOrderData> {

            // The two strings are asserted non-null with !!, so a null read throws.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                MSTActiveOrderData(
                    readLong(),
                    MSTOrderDetail.MSTOrderCustomer.CREATOR.createFromParcel(parcel),
                    MSTTravelType.valueOf(readString()!!),
                    readLong(),
                    readInt() != 0,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<MSTActiveOrderData?> = arrayOfNulls(size)
        }
    }
}
