/*
 * Models a group order decoded with kotlinx.serialization, mapping snake_case keys onto nullable
 * properties, and lets it pass between Android components as a Parcelable. Writing and reading are
 * hand-written mirror images: writeToParcel emits the fields in a fixed order, putting a 0/1
 * presence flag before the Long, the list, each list element and each nested object, and CREATOR
 * reads the same sequence back. Line items use OrderDetailEntity's own writeToParcel and CREATOR,
 * and price changes use the nested PriceChangesEntity, so each writer must match its reader.
 */
package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GroupOrderEntity(
    @SerialName("id")
    val groupId: Long?,
    @SerialName("bb_id")
    val userId: String?,
    @SerialName("customer_email")
    val customerEmail: String?,
    @SerialName("customer_name")
    val customerName: String?,
    @SerialName("customer_phone")
    val customerPhone: String?,
    @SerialName("order_item")
    val orderItem: List<OrderDetailEntity?>?,
    @SerialName("price_changes")
    val priceChanges: PriceChangesEntity?
) : Parcelable {

    /**
     * Each price is preceded by a presence flag, so two present prices take int, double, int,
     * double and two nulls take just two ints.
     */
    @Serializable
    class PriceChangesEntity(
        @SerialName("old_price") val oldPrice: Double?,
        @SerialName("new_price") val newPrice: Double?
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (oldPrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(oldPrice)
            }
            if (newPrice == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(newPrice)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PriceChangesEntity> {
                // Kotlin evaluates arguments left to right, so the first flag and double pair
                // becomes oldPrice and the second becomes newPrice, matching the write order.
                override fun createFromParcel(parcel: Parcel): PriceChangesEntity {
                    return PriceChangesEntity(
                        if (parcel.readInt() == 0) null
                        else parcel.readDouble(),
                        if (parcel.readInt() == 0) null
                        else parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<PriceChangesEntity?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel holds no field names, so the write order here must equal the argument order in
     * createFromParcel; adding or moving a field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(groupId)
        }
        // Strings get no flag because writeString records null itself and readString returns it as
        // null.
        dest.writeString(userId)
        dest.writeString(customerEmail)
        dest.writeString(customerName)
        dest.writeString(customerPhone)
        // The outer flag keeps a null list apart from an empty one: null writes only 0, empty
        // writes 1 then size 0, and a list of an item and a null writes 1, 2, 1, the item's bytes,
        // 0.
        if (orderItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderItem.size)
            for (element in orderItem) {
                if (element == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    element.writeToParcel(dest, flags)
                }
            }
        }
        if (priceChanges == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The nested writer is called in place, after the flag, so its bytes sit inline in
            // this parcel.
            priceChanges.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupOrderEntity> {
            override fun createFromParcel(parcel: Parcel): GroupOrderEntity {
                return GroupOrderEntity(
                    if (parcel.readInt() == 0) null
                    else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null
                    else {
                        // The size is read only after an outer flag of 1, and each element then
                        // reads its own flag before any item data.
                        val size = parcel.readInt()
                        val list = ArrayList<OrderDetailEntity?>(size)
                        for (i in 0 until size) {
                            list.add(
                                if (parcel.readInt() == 0) null
                                else OrderDetailEntity.CREATOR.createFromParcel(parcel)
                            )
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null
                    else PriceChangesEntity.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GroupOrderEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
}
