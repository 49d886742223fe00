/*
 * Models a subscription offer that Gson fills from the JSON keys named in @SerializedName, and
 * lets the offer, its benefits and its rules be passed between Android components as a Parcel. In
 * each class, writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in exactly that order. The two must be edited together, or every later field is read
 * from the wrong bytes. The outer class embeds Benefit and SubscriptionRules by writing a count
 * and then calling each element's writeToParcel; on reading it rebuilds them through their
 * CREATOR.createFromParcel.
 */
package com.zalnelin.bluebird.data.subscription.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson reads discountPercentage from the key "discount_price" and susbcriptionRules from
 * "subscription_rules", so renaming a Kotlin property does not change which JSON key fills it.
 * campaignId is the only var, so it can be reassigned after parsing.
 */
data class AvailableSubscriptionResponse(

    @SerializedName("id")
    val id: String?,
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_id")
    val titleId: String?,
    @SerializedName("description_en")
    val descriptionEn: String?,
    @SerializedName("description_id")
    val descriptionId: String?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("expirations")
    val expirations: Int?,
    @SerializedName("conditions_en")
    val conditionEn: String?,
    @SerializedName("conditions_id")
    val conditionId: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("total_voucher")
    val totalVoucher: Int?,
    @SerializedName("benefits")
    val benefits: List<Benefit>?,
    @SerializedName("total_benefits")
    val totalBenefit: Double?,
    @SerializedName("discount_price")
    val discountPercentage: Int?,
    @SerializedName("subscription_rules")
    val susbcriptionRules: List<SubscriptionRules>?,
    @SerializedName("campaign_id")
    var campaignId : String?
) : Parcelable {

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Benefit.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SubscriptionRules.CREATOR.createFromParcel(parcel) },
        parcel.readString())

    /**
     * Returns 0 because none of the fields, including the nested benefits and rules, hold file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * String fields go straight through writeString, which can carry null itself, so only numbers
     * and lists need the 0/1 flag written before them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleEn)
        parcel.writeString(titleId)
        parcel.writeString(descriptionEn)
        parcel.writeString(descriptionId)
        // A price of 25000.0 is written as int 1 then double 25000.0, and null is written as int 0
        // alone, so the reader consumes exactly one int before deciding whether a double follows.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (expirations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expirations)
        }
        parcel.writeString(conditionEn)
        parcel.writeString(conditionId)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(thumbnail)
        parcel.writeString(status)
        if (totalVoucher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalVoucher)
        }
        // Benefits are laid out as flag, size, then each Benefit's own fields inline. For two
        // benefits that is 1, 2, then both Benefit layouts in list order. An empty list writes 1,
        // 0 and is read back as an empty list, not as null.
        if (benefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(benefits.size)
            for (benefit in benefits) {
                // Flags are forwarded unchanged so each Benefit writes under the same conditions
                // as the outer object.
                benefit.writeToParcel(parcel, flags)
            }
        }
        if (totalBenefit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalBenefit)
        }
        if (discountPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercentage)
        }
        // Uses the same flag, size and inline layout as benefits, with SubscriptionRules elements
        // in place of Benefit ones.
        if (susbcriptionRules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(susbcriptionRules.size)
            for (rules in susbcriptionRules) {
                rules.writeToParcel(parcel, flags)
            }
        }
        // campaignId is written last to match the last readString in the Parcel constructor. A
        // field added to the class has to be appended to both places at the same position.
        parcel.writeString(campaignId)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class, which is
     * the field Android looks up when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<AvailableSubscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): AvailableSubscriptionResponse {
            return AvailableSubscriptionResponse(parcel)
        }

        /**
         * Supplies the typed, null-filled array Android needs when it unparcels an array of this
         * type.
         */
        override fun newArray(size: Int): Array<AvailableSubscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Describes one benefit of a subscription. It is parcelled only inside
     * AvailableSubscriptionResponse, whose writer and reader call it once per list element.
     */
    data class Benefit(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("service_types")
        val serviceTypes: List<Int>?,
        @SerializedName("discount_type")
        val discountType: Int?,
        @SerializedName("max_discount")
        val maxDiscount: Long?,
        @SerializedName("discount_value")
        val discountValue: Long?,
        @SerializedName("max_use_times")
        val maxUseTime : Int?,
        @SerializedName("description_en")
        val descriptionEn: String?,
        @SerializedName("description_id")
        val descriptionId: String?,
        @SerializedName("created_at")
        val createdAt : String?,
        @SerializedName("thumbnail")
        val thumbnail : String?
    ) : Parcelable {

        /**
         * Every numeric field and the serviceTypes list is read as a presence flag then its value.
         * serviceTypes reads a count and then that many ints, so a flag of 1 with count 0 gives an
         * empty list.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readInt() },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes id, serviceTypes, discountType, maxDiscount, discountValue and maxUseTime, each
         * behind a flag, then the four strings. This is the order the Parcel constructor above
         * reads them in.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            // Each service type is written as a bare int after the size, with no per-element flag;
            // elements of List<Int> can never be null.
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
            // maxDiscount and discountValue go through writeLong, matching readLong in the
            // constructor. Switching either side to int would shift every field after it.
            if (maxDiscount == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(maxDiscount)
            }
            if (discountValue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(discountValue)
            }
            if (maxUseTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxUseTime)
            }
            parcel.writeString(descriptionEn)
            parcel.writeString(descriptionId)
            parcel.writeString(createdAt)
            parcel.writeString(thumbnail)
        }

        companion object CREATOR : Parcelable.Creator<Benefit> {
            override fun createFromParcel(parcel: Parcel): Benefit {
                return Benefit(parcel)
            }

            override fun newArray(size: Int): Array<Benefit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Describes one rule of a subscription. Its Parcel layout mixes flagged numbers with plain
     * strings, so its reader and writer alternate between the two kinds of field.
     */
    data class SubscriptionRules(
        @SerializedName("id")
        val id : Long?,
        @SerializedName("subscription_id")
        val subscriptionId : String?,
        @SerializedName("type")
        val type :  Int?,
        @SerializedName("value")
        val value : String?,
        @SerializedName("created_at")
        val createdAt : String?
    ) : Parcelable {
        /**
         * Reads back in the order id flag and long, subscriptionId string, type flag and int, then
         * value and createdAt strings.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * subscriptionId sits between the two flagged numbers, so its readString must stay in the
         * same place in the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            parcel.writeString(subscriptionId)
            if (type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(type)
            }
            parcel.writeString(value)
            parcel.writeString(createdAt)
        }

        /**
         * Returns 0 because the fields are only numbers and strings.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the outer class can call SubscriptionRules.CREATOR.createFromParcel
         * once for each counted element.
         */
        companion object CREATOR : Parcelable.Creator<SubscriptionRules> {
            override fun createFromParcel(parcel: Parcel): SubscriptionRules {
                return SubscriptionRules(parcel)
            }

            override fun newArray(size: Int): Array<SubscriptionRules?> {
                return arrayOfNulls(size)
            }
        }

    }


}
