/*
 * Holds a group of shuttle order items, read from JSON through kotlinx.serialization using
 * snake_case keys and passed between Android components as a Parcelable. The lookup methods pick a
 * booked item by travel direction, optionally narrowed to one payment id, and the primary lookup
 * prefers departure over return. writeToParcel and Creator must read and write fields in the same
 * order: id, the three customer strings, the item count and then the items, then a 0/1 flag
 * followed by the price changes if present.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class MSTGroupOrder(
    @SerialName("id")
    val groupId: Long,
    @SerialName("customer_email")
    val customerEmail: String?,
    @SerialName("customer_name")
    val customerName: String?,
    @SerialName("customer_phone")
    val customerPhone: String?,
    @SerialName("order_item")
    private val items: List<MSTOrderDetail>,
    @SerialName("price_changes")
    val priceChanges: MSTPriceChanges?
) : Parcelable {

    /**
     * True whenever a price_changes object was supplied, whatever it contains.
     */
    val isPriceChanges: Boolean
        get() = priceChanges != null

    fun getPrimaryUnpaidTrip(paymentId: Long?): MSTOrderDetail? {
        // Departure wins when both directions match, so a return item is returned only when no
        // booked departure matches.
        return this.getUnpaidDepartTrip(paymentId) ?: this.getUnpaidReturnTrip(paymentId)
    }

    fun getUnpaidDepartTrip(paymentId: Long?): MSTOrderDetail? {
        // A null paymentId drops the payment filter, so the first booked departure in list order
        // is returned.
        return if(paymentId != null){
            items.find{ it.payment.id == paymentId && it.travelType == MSTTravelType.DEPARTURE && it.status == MSTOrderState.BOOKED }
        }else{
            items.find{ it.travelType == MSTTravelType.DEPARTURE && it.status == MSTOrderState.BOOKED }
        }
    }
    fun getUnpaidReturnTrip(paymentId: Long?): MSTOrderDetail? {
        return if(paymentId != null){
            items.find{ it.payment.id == paymentId && it.travelType == MSTTravelType.RETURN && it.status == MSTOrderState.BOOKED }
        }else{
            items.find{ it.travelType == MSTTravelType.RETURN && it.status == MSTOrderState.BOOKED }
        }
    }

    /**
     * Returns null for an empty list and ignores status and direction.
     */
    fun getFirstTrip(): MSTOrderDetail? = items.firstOrNull()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(groupId)
        dest.writeString(customerEmail)
        dest.writeString(customerName)
        dest.writeString(customerPhone)
        // The count goes first so that Creator knows how many items to read back.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        // The flag lets the reader tell an absent object apart from its fields.
        if (priceChanges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceChanges.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MSTGroupOrder> {
        override fun createFromParcel(parcel: Parcel): MSTGroupOrder {
            val groupId = parcel.readLong()
            val customerEmail = parcel.readString()
            val customerName = parcel.readString()
            val customerPhone = parcel.readString()

            val size = parcel.readInt()
            val orderItems = ArrayList<MSTOrderDetail>(size)
            repeat(size) {
                orderItems.add(MSTOrderDetail.CREATOR.createFromParcel(parcel))
            }

            // A leading 0 marks absent price changes
            val priceChanges = if (parcel.readInt() == 0) {
                null
            } else {
                MSTPriceChanges.CREATOR.createFromParcel(parcel)
            }

            return MSTGroupOrder(groupId, customerEmail, customerName, customerPhone, orderItems, priceChanges)
        }

        override fun newArray(size: Int): Array<MSTGroupOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTGroupOrder> = Creator()
    }
}
