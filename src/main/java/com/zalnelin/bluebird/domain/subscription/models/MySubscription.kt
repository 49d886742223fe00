/*
 * MySubscription holds one purchased subscription, with its titles, descriptions and conditions in
 * two languages and a list of order codes, and can be sent through an Android Parcel or turned
 * into a PromoV2. Parcel support is hand-written, so the Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. The nested OrderCodes list goes out as a count
 * followed by each entry's own fields, and each entry is read back through OrderCodes.CREATOR. The
 * status enum travels as its constant name, and isDisable is the only field that can change after
 * construction.
 */
package com.zalnelin.bluebird.domain.subscription.models

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.models.PromoV2

data class MySubscription(
    val id: Long,
    val titleId: String,
    val titleEn: String,
    val descriptionId: String,
    val descriptionEn: String,
    val price: Long,
    val expirations: Int,
    val expirationsDate: String,
    val remainingExpiration: Int,
    val conditionsEn: String,
    val conditionsId: String,
    val thumbnail: String,
    val status: SubscriptionStatus,
    val statusOrder: String,
    val purchasedAt: String,
    val transactionDate: String,
    val remainingUse: Int,
    val subscriptionOrderCodes: List<OrderCodes>,
    var isDisable: Boolean
) : Parcelable {

    /**
     * Each converted order code gets this subscription's thumbnail as its thumbnail, not its own
     * thumbnail field, so all codes share one image.
     */
    fun toPromoV2(): PromoV2 {
        // Entries are added in the same order as subscriptionOrderCodes, so index positions match
        // between the two lists.
        val orderCodesV2 = mutableListOf<PromoV2.SubscriptionOrderCodes>()

        subscriptionOrderCodes.forEach {
            orderCodesV2.add(
                PromoV2.SubscriptionOrderCodes(
                    id = it.id,
                    promoId = it.promoId,
                    maxUseTimes = it.maxUseTimes,
                    code = it.code,
                    thumbnail = thumbnail,
                    serviceTypes = it.serviceTypes,
                    discountType = it.discountType,
                    discountValue = it.discountValue,
                    identifier = it.identifier,
                    descriptionEn = it.descriptionEn,
                    descriptionId = it.descriptionId,
                    remainingCount = it.remainingCount
                )
            )
        }

        // The top-level code is the first order code's code, or an empty string when the
        // subscription has no order codes. The status passed on is the enum's status property, not
        // its constant name.
        return PromoV2(
            subscriptionOrderId = id,
            price = price,
            expiration = expirations,
            conditionEn = conditionsEn,
            conditionId = conditionsId,
            status = status.status,
            statusOrder = statusOrder,
            purchasedAt = purchasedAt,
            transactionDate = transactionDate,
            remainingUse = remainingUse,
            isDisable = isDisable,
            subscriptionOrderCodes = orderCodesV2,
            titleId = titleId,
            titleEn = titleEn,
            descriptionId = descriptionId,
            descriptionEn = descriptionEn,
            thumbnail = thumbnail,
            code = subscriptionOrderCodes.firstOrNull()?.code ?: "",
            remainingExpiration = remainingExpiration,
            expirationDate = expirationsDate
        )
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A null string makes !! throw a
     * NullPointerException, and a status name with no matching constant makes valueOf throw
     * IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        SubscriptionStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        mutableListOf<OrderCodes>().apply {
            // This count comes from the size written just before the order codes. For example, a
            // count of 2 makes the loop read two OrderCodes entries in a row before reading the
            // isDisable flag.
            val size = parcel.readInt()
            repeat(size) {
                // Each call consumes exactly the fields one OrderCodes wrote, which leaves the
                // parcel positioned for the next entry or for the final flag.
                add(OrderCodes.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(titleId)
        parcel.writeString(titleEn)
        parcel.writeString(descriptionId)
        parcel.writeString(descriptionEn)
        parcel.writeLong(price)
        parcel.writeInt(expirations)
        parcel.writeString(expirationsDate)
        parcel.writeInt(remainingExpiration)
        parcel.writeString(conditionsEn)
        parcel.writeString(conditionsId)
        parcel.writeString(thumbnail)
        // Writes the constant name rather than status.status, because the Parcel constructor
        // restores the value with SubscriptionStatus.valueOf.
        parcel.writeString(status.name)
        parcel.writeString(statusOrder)
        parcel.writeString(purchasedAt)
        parcel.writeString(transactionDate)
        parcel.writeInt(remainingUse)
        parcel.writeInt(subscriptionOrderCodes.size)
        subscriptionOrderCodes.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Parcel has no boolean write here, so true is stored as 1 and false as 0. On reading, any
        // non-zero value counts as true.
        parcel.writeInt(if (isDisable) 1 else 0)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, and the
     * companion's name supplies it.
     */
    companion object CREATOR : Parcelable.Creator<MySubscription> {
        override fun createFromParcel(parcel: Parcel): MySubscription {
            return MySubscription(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills in itself.
         */
        override fun newArray(size: Int): Array<MySubscription?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A single code within a subscription, with its own Parcel format nested inside the outer one.
     */
    data class OrderCodes(
            val id: Long,
            val promoId: Int,
            val maxUseTimes: Int,
            val code: String,
            val thumbnail: String,
            val serviceTypes: List<Int>,
            val discountType: Int,
            val discountValue: Long,
            val identifier: String,
            val descriptionEn: String,
            val descriptionId: String,
            val remainingCount: Int
    ) : Parcelable {
        /**
         * Reads in the same order as writeToParcel below. serviceTypes is rebuilt from a length
         * prefix followed by that many ints.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Int>().apply {
                    // For example, serviceTypes [1, 3] is stored as 2, 1, 3, so this reads 2 and
                    // then two ints.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readInt())
                    }
                },
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
        ) {

        }

        /**
         * Any field added here must be read at the same position in the constructor above, or
         * every later read in this object and in the outer one shifts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeInt(promoId)
            parcel.writeInt(maxUseTimes)
            parcel.writeString(code)
            parcel.writeString(thumbnail)
            parcel.writeInt(serviceTypes.size)
            serviceTypes.forEach {
                parcel.writeInt(it)
            }
            parcel.writeInt(discountType)
            parcel.writeLong(discountValue)
            parcel.writeString(identifier)
            parcel.writeString(descriptionEn)
            parcel.writeString(descriptionId)
            parcel.writeInt(remainingCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OrderCodes> {
            override fun createFromParcel(parcel: Parcel): OrderCodes {
                return OrderCodes(parcel)
            }

            override fun newArray(size: Int): Array<OrderCodes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
