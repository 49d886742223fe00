/*
 * Carries the order items of a pay response, decoded from JSON by kotlinx.serialization with the
 * list under "order_item", and passed through an Android Parcel. Writing emits a presence flag,
 * then the item count, then each item's fields in turn. CREATOR reads the same sequence back and
 * hands each item to the nested item's CREATOR. Writer and reader must keep the same field order,
 * or every later value in the parcel is misread.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PayResponseEntity(
    @SerialName("order_item") val orderItem: List<OrderItemEntity>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = orderItem
        // A null list writes only flag 0, so reading gives back null rather than an empty list; an
        // empty list writes 1 then a count of 0.
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (entity in items) {
            entity.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayResponseEntity> {
            override fun createFromParcel(parcel: Parcel): PayResponseEntity {
                val list: ArrayList<OrderItemEntity>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    var i = 0
                    // Reads exactly size items back to back; for example, a count of 2 consumes
                    // two item records in a row.
                    while (i != size) {
                        list.add(OrderItemEntity.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                return PayResponseEntity(list)
            }

            override fun newArray(size: Int): Array<PayResponseEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Serializable
    class OrderItemEntity(
        val id: Long?,
        @SerialName("travel_type") val travelType: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val id = this.id
            // A Long can't be written as null, so id gets its own presence flag: id 5 writes 1
            // then 5, and a null id writes only 0.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(travelType)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrderItemEntity> {
                override fun createFromParcel(parcel: Parcel): OrderItemEntity {
                    // Arguments are evaluated in order, matching the write order: the flag, the
                    // long only if the flag isn't 0, then the string.
                    return OrderItemEntity(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<OrderItemEntity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
