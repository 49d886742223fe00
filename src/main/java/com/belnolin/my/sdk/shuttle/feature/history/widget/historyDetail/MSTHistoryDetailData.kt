/*
 * Carries the order id, customer and travel type behind a history detail widget. It is read from
 * JSON under the keys order_id and travel_type and can be written to a Parcel. writeToParcel and
 * Creator must keep the same field order: the long id, then the customer, then the travel type
 * name.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryDetailData(
    @SerialName("order_id") val orderId: Long,
    val customer: MSTOrderDetail.MSTOrderCustomer,
    @SerialName("travel_type") val travelType: MSTTravelType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        customer.writeToParcel(parcel, flags)
        // The enum is written as its name. On read, valueOf throws if the name matches no
        // MSTTravelType constant, and a null string fails at the !!.
        parcel.writeString(travelType.name)
    }

    class Creator : Parcelable.Creator<MSTHistoryDetailData> {
        override fun createFromParcel(parcel: Parcel): MSTHistoryDetailData {
            return MSTHistoryDetailData(
                orderId = parcel.readLong(),
                customer = MSTOrderDetail.MSTOrderCustomer.CREATOR.createFromParcel(parcel),
                travelType = MSTTravelType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MSTHistoryDetailData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHistoryDetailData> = Creator()
    }
}
