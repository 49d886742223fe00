/*
 * Holds a subscription detail response that Gson fills from the JSON keys in each @SerializedName,
 * and makes it Parcelable so it can be passed through an Android Parcel. The outer wrapper holds
 * an optional Data, and Data holds an optional list of OrderCodesResponse. Writing recurses from
 * the wrapper into Data and then into each order code, and reading goes back through each class's
 * CREATOR in the same nesting. Parcel stores no field names, so each Parcel constructor must read
 * values in exactly the order its writeToParcel wrote them. Nullable numbers, booleans and lists
 * are written with a leading presence int, and strings go through writeString and readString
 * directly.
 */
package com.zalnelin.bluebird.data.subscription.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MySubscriptionDetailResponse(
        @SerializedName("data")
        val data: Data?
) : Parcelable {
    /**
     * The first int is the presence flag written by writeToParcel. If it is 0, data is null and
     * nothing more is read. Otherwise Data.CREATOR reads Data's fields from the same parcel
     * position, so this must stay in step with the write side.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * A null data writes only a single 0. A present data writes 1 and then hands the same parcel
     * and flags to Data, which appends its own fields right after the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports that no file descriptors or other special objects are part of the
     * parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework can find it when it recreates this type from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MySubscriptionDetailResponse> {
        override fun createFromParcel(parcel: Parcel): MySubscriptionDetailResponse {
            return MySubscriptionDetailResponse(parcel)
        }

        /**
         * This returns an array of the requested size with every slot null, which the caller
         * fills.
         */
        override fun newArray(size: Int): Array<MySubscriptionDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Every field is nullable, so a JSON key that is missing or null leaves its field null, and
     * the parcel format must be able to carry that null.
     */
    data class Data(
            @SerializedName("id")
            val id: Long?,
            @SerializedName("title_id")
            val titleId: String?,
            @SerializedName("title_en")
            val titleEn: String?,
            @SerializedName("description_id")
            val descriptionId: String?,
            @SerializedName("description_en")
            val descriptionEn: String?,
            @SerializedName("price")
            val price: Long?,
            @SerializedName("expirations")
            val expirations: Int?,
            @SerializedName("expirations_date")
            val expirationsDate: String?,
            @SerializedName("remaining_expiration")
            val remainingExpiration: Int?,
            @SerializedName("conditions_en")
            val conditionsEn: String?,
            @SerializedName("conditions_id")
            val conditionsId: String?,
            @SerializedName("thumbnail")
            val thumbnail: String?,
            @SerializedName("status")
            val status: Int?,
            @SerializedName("status_order")
            val statusOrder: String?,
            @SerializedName("purchased_at")
            val purchasedAt: String?,
            @SerializedName("trx_date")
            val trxDate: String?,
            @SerializedName("remaining_use")
            val remainingUse: Int?,
            @SerializedName("subscription_order_codes")
            val subscriptionOrderCodes: List<OrderCodesResponse>?,
            @SerializedName("is_disabled")
            val isDisable: Boolean?
    ) : Parcelable {
        // Nullable values are stored as a presence flag (0 or 1) followed by the value.
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    // The list is read as a flag, then a count, then that many OrderCodesResponse
                    // records back to back. For example, the ints 1 and 2 are followed by two full
                    // order-code records. A flag of 1 with a count of 0 gives an empty list, which
                    // stays distinct from null.
                    OrderCodesResponse.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
        }

        // This writes the fields in declaration order, which is the same order the Parcel
        // constructor above reads them. Inserting, removing or reordering a field here without the
        // matching change there shifts every value that follows.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            // writeString accepts null, so strings need no presence flag of their own.
            parcel.writeString(titleId)
            parcel.writeString(titleEn)
            parcel.writeString(descriptionId)
            parcel.writeString(descriptionEn)
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(price)
            }
            if (expirations == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(expirations)
            }
            parcel.writeString(expirationsDate)
            if (remainingExpiration == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(remainingExpiration)
            }
            parcel.writeString(conditionsEn)
            parcel.writeString(conditionsId)
            parcel.writeString(thumbnail)
            if (status == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(status)
            }
            parcel.writeString(statusOrder)
            parcel.writeString(purchasedAt)
            parcel.writeString(trxDate)
            if (remainingUse == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(remainingUse)
            }
            // The list is written as flag 1, then its size, then each element in list order. An
            // empty list writes 1 and then 0, and a null list writes only 0.
            if (subscriptionOrderCodes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(subscriptionOrderCodes.size)
                for (response in subscriptionOrderCodes) {
                    response.writeToParcel(parcel, flags)
                }
            }
            // Parcel has no boolean write here, so the value becomes an int after the presence
            // flag. For example, false writes 1 and then 0, and the constructor reads this back as
            // 0 != 0, which is false. A null value writes only 0.
            if (isDisable == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isDisable) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        // Describes one order code inside Data. It is parcelled with the same scheme of presence
        // flags and ordering, and Data's list reading and writing call its constructor and
        // writeToParcel once per element.
        data class OrderCodesResponse(
                @SerializedName("id")
                val id: Long?,
                @SerializedName("max_use_times")
                val maxUseTimes: Int?,
                @SerializedName("code")
                val code: String?,
                @SerializedName("thumbnail")
                val thumbnail: String?,
                @SerializedName("service_types")
                val serviceTypes: List<Int>?,
                @SerializedName("discount_type")
                val discountType: Int?,
                @SerializedName("discountValue")
                val discountValue: Long?,
                @SerializedName("identifier")
                val identifier: String?,
                @SerializedName("description_en")
                val descriptionEn: String?,
                @SerializedName("description_id")
                val descriptionId: String?,
                @SerializedName("remaining_count")
                val remainingCount: Int?
        ) : Parcelable {
            /**
             * Like Data, each nullable number and the serviceTypes list is preceded by a presence
             * int. The list adds a count before its ints, and the reads follow the write order
             * exactly.
             */
            constructor(parcel: Parcel) : this(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()) {
            }

            /**
             * The write sequence is id, maxUseTimes, code, thumbnail, serviceTypes, discountType,
             * discountValue, identifier, the two descriptions, and then remainingCount. This
             * matches the constructor's read order field for field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(id)
                }
                if (maxUseTimes == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(maxUseTimes)
                }
                parcel.writeString(code)
                parcel.writeString(thumbnail)
                // Service types are written as flag, size and then each int. For example, [3, 5]
                // writes 1, 2, 3, 5. An empty list writes 1, 0, and null writes only 0.
                if (serviceTypes == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(serviceTypes.size)
                    for (serviceType in serviceTypes) {
                        parcel.writeInt(serviceType)
                    }
                }
                if (discountType == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(discountType)
                }
                // discountValue is a Long, so it is written with writeLong and read with readLong.
                // Mixing up the int and long calls would desynchronize every later read.
                if (discountValue == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(discountValue)
                }
                parcel.writeString(identifier)
                parcel.writeString(descriptionEn)
                parcel.writeString(descriptionId)
                if (remainingCount == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(remainingCount)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Data's Parcel constructor calls this once for each element of
             * subscriptionOrderCodes, and each call reads one record.
             */
            companion object CREATOR : Parcelable.Creator<OrderCodesResponse> {
                override fun createFromParcel(parcel: Parcel): OrderCodesResponse {
                    return OrderCodesResponse(parcel)
                }

                /**
                 * As in the other creators, the slots start out null for the caller to fill.
                 */
                override fun newArray(size: Int): Array<OrderCodesResponse?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
