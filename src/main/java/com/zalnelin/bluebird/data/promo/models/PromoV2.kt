/*
 * Holds one promotion record, mostly nullable fields, and turns it into a PromotionDiscountDetail
 * for a chosen service. It also tells whether its code counts as absent, and copies itself through
 * an Android Parcel by hand. The nested SubscriptionOrderCodes has its own hand-written Parcel
 * code. PromoV2 writes that list inline by calling each element's writeToParcel, and reads it back
 * through SubscriptionOrderCodes.createFromParcel. Each nullable number or Boolean is written as
 * an int flag, 0 for null and 1 for present, followed by the value, while strings are written
 * directly. Reading must consume fields in exactly the order they were written, so any added field
 * needs a matching write and read at the same position.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountDetail
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.extension.orZero

/**
 * The var properties can change after construction: paymentType, epaymentToken, directPage,
 * promoSource and isEligibleToApply. promoSource is the only non-null String and defaults to
 * InputCodeEnum.AUTO.status. isLoading defaults to false and isEligibleToApply to true.
 */
data class PromoV2(
    val subscriptionOrderId: Long? = null,
    val price: Long? = null,
    val expiration: Int? = null,
    val conditionEn: String? = null,
    val conditionId: String? = null,
    val status: Int? = null,
    val statusOrder: String? = null,
    val purchasedAt: String? = null,
    val transactionDate: String? = null,
    val remainingUse: Int? = null,
    val isDisable: Boolean? = null,
    val subscriptionOrderCodes: List<SubscriptionOrderCodes>? = null,
    val promoId: String? = null,
    val category: String? = null,
    var paymentType: PromoPaymentMethod? = null,
    var epaymentToken: String? = null,
    val discountAmount: Double? = null,
    val minTrx: Double? = null,
    var directPage: String? = null,
    var promoSource: String = InputCodeEnum.AUTO.status,
    val validServices: List<String>? = null,
    val serviceLabels: List<String>? = null,
    val campaignId: String? = null,
    val rentHour: Int? = null,
    val titleId: String? = null,
    val titleEn: String? = null,
    val descriptionId: String? = null,
    val descriptionEn: String? = null,
    val thumbnail: String? = null,
    val thumbnailRect: String? = null,
    val code: String? = null,
    val remainingExpiration: Int? = null,
    val expirationDate: String? = null,
    val isLoading: Boolean? = false,
    var isEligibleToApply: Boolean? = true
): Parcelable {

    /**
     * Builds the detail from this promo plus the selected service bundle. localize equal to "en"
     * picks descriptionEn, and any other value picks descriptionId, with null becoming "". When
     * the bundle or its fare is null, the fare figures and serviceTypeId fall back to zero through
     * orZero. The Int id is widened to Long. paymentTypeCurrent wins over the stored paymentType
     * when it is non-null. The epaymentToken parameter is used instead of this.epaymentToken.
     * rentHour stays null when the bundle has no package option.
     */
    fun toPromotionDiscountDetail(
        localize: String,
        serviceTypeBundle: ServiceTypeBundle?,
        epaymentToken: String?,
        paymentTypeCurrent: PromoPaymentMethod?
    ): PromotionDiscountDetail =
        PromotionDiscountDetail(
            description = if (localize == "en") this.descriptionEn.orEmpty() else this.descriptionId.orEmpty(),
            estimationMin = serviceTypeBundle?.fare?.estimationMin.orZero(),
            estimationMax = serviceTypeBundle?.fare?.estimationMax.orZero(),
            fixed = serviceTypeBundle?.fare?.fixed.orZero(),
            serviceTypeId = serviceTypeBundle?.serviceType?.id.orZero().toLong(),
            carType = serviceTypeBundle?.carType.orEmpty(),
            code = this.code,
            subscriptionOrderId = this.subscriptionOrderId,
            paymentType = paymentTypeCurrent ?: this.paymentType,
            epaymentToken = epaymentToken.orEmpty(),
            rentHour = serviceTypeBundle?.packageOption?.hour,
            serviceTypeBundle = serviceTypeBundle
        )

    /**
     * Returns true when code is null, empty, or contains "BANNER_". For example, null gives true,
     * "BANNER_ABC" gives true and "SAVE10" gives false.
     */
    fun isPromoCodeNullOrEmpty(): Boolean {
        // Mapping null to "" lets the single emptiness test below cover both the null and the
        // empty case.
        val temPromoCode = this.code ?: ""
        return if (temPromoCode.isNullOrEmpty()) {
            true
        } else {
            // Substrings that make a code count as absent; any one match is enough, so adding an
            // entry widens the rule.
            val promoCodeList = listOf("BANNER_")
            var result = false
            promoCodeList.forEach {
                if (temPromoCode.contains(it)){
                    result = true
                }
            }
            // This return exits the whole function from inside the if expression, so the value of
            // the else branch is what the caller receives.
            return result
        }
    }

    /**
     * One code attached to a subscription order. It is parcelled field by field, in the same
     * flag-then-value format as PromoV2.
     */
    data class SubscriptionOrderCodes(
        val id: Long? = null,
        val promoId: Int? = null,
        val maxUseTimes: Int? = null,
        val code: String? = null,
        val thumbnail: String? = null,
        val serviceTypes: List<Int>? = null,
        val discountType: Int? = null,
        val discountValue: Long? = null,
        val identifier: String? = null,
        val descriptionEn: String? = null,
        val descriptionId: String? = null,
        val remainingCount: Int? = null
    ): Parcelable {
        /**
         * Write order here is the wire format that createFromParcel expects: id, promoId,
         * maxUseTimes, code, thumbnail, serviceTypes, discountType, discountValue, identifier,
         * descriptionEn, descriptionId, remainingCount.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(id)
            }
            if (promoId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(promoId)
            }
            if (maxUseTimes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(maxUseTimes)
            }
            parcel.writeString(code)
            parcel.writeString(thumbnail)
            // The list is written as a presence flag, then its size, then each Int. For example,
            // [3, 7] becomes 1, 2, 3, 7, and null becomes just 0.
            if (serviceTypes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(serviceTypes.size)
                serviceTypes.forEach {
                    parcel.writeInt(it)
                }
            }
            if (discountType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(discountType)
            }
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

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the companion becomes the static CREATOR field that Android's
         * Parcelable loading looks up.
         */
        companion object CREATOR : Parcelable.Creator<SubscriptionOrderCodes> {
            override fun createFromParcel(parcel: Parcel): SubscriptionOrderCodes {
                // Kotlin evaluates named arguments in the order they appear at the call site.
                // Their order here therefore has to match the write order, and reordering them
                // would misread the parcel.
                return SubscriptionOrderCodes(
                    id = if (parcel.readInt() == 0) null else parcel.readLong(),
                    promoId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    maxUseTimes = if (parcel.readInt() == 0) null else parcel.readInt(),
                    code = parcel.readString(),
                    thumbnail = parcel.readString(),
                    serviceTypes = if (parcel.readInt()==0) null else {
                        // The size must be read before the elements; it was written after the
                        // presence flag and ahead of the values.
                        val size = parcel.readInt()
                        // The ArrayList is presized to the element count read from the parcel,
                        // then filled in written order.
                        ArrayList<Int>(size).apply {
                            repeat(size) {
                                this.add(parcel.readInt())
                            }
                        }
                    },
                    discountType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    discountValue = if (parcel.readInt() == 0) null else parcel.readLong(),
                    identifier = parcel.readString(),
                    descriptionEn = parcel.readString(),
                    descriptionId = parcel.readString(),
                    remainingCount = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            /**
             * Allocates an array of the requested length with every slot null, as
             * Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<SubscriptionOrderCodes?> {
                return arrayOfNulls(size)
            }
        }

    }
    /**
     * Write order defines the format that CREATOR.createFromParcel reads back field by field.
     * Nested codes and paymentType are written in the middle of the stream rather than at the end.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (subscriptionOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(subscriptionOrderId)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price)
        }
        if (expiration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiration)
        }
        parcel.writeString(conditionEn)
        parcel.writeString(conditionId)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(statusOrder)
        parcel.writeString(purchasedAt)
        parcel.writeString(transactionDate)
        if (remainingUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingUse)
        }
        // A nullable Boolean takes three states: 0 alone means null, 1 then 1 means true, and 1
        // then 0 means false.
        if (isDisable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisable) 1 else 0)
        }
        // After the flag and the count, each code writes its own fields back to back with no
        // separator. The reader relies on every element consuming exactly what
        // SubscriptionOrderCodes.writeToParcel produced.
        if (subscriptionOrderCodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionOrderCodes.size)
            subscriptionOrderCodes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(promoId)
        parcel.writeString(category)
        // paymentType is a var, so the null check does not smart-cast it, hence the !! below. Its
        // bytes come from PromoPaymentMethod's own writeToParcel and are read back with
        // PromoPaymentMethod.createFromParcel.
        if (paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentType!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(epaymentToken)
        if (discountAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountAmount)
        }
        if (minTrx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minTrx)
        }
        parcel.writeString(directPage)
        // Written without a flag because the property is non-null. The reader uses !! and relies
        // on a value always being present at this position.
        parcel.writeString(promoSource)
        // writeStringList records a null list itself. createStringArrayList then returns null for
        // it, so these two lists need no extra flag.
        parcel.writeStringList(validServices)
        parcel.writeStringList(serviceLabels)
        parcel.writeString(campaignId)
        if (rentHour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rentHour)
        }
        parcel.writeString(titleId)
        parcel.writeString(titleEn)
        parcel.writeString(descriptionId)
        parcel.writeString(descriptionEn)
        parcel.writeString(thumbnail)
        parcel.writeString(thumbnailRect)
        parcel.writeString(code)
        if (remainingExpiration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingExpiration)
        }
        parcel.writeString(expirationDate)
        if (isLoading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLoading) 1 else 0)
        }
        if (isEligibleToApply == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because isEligibleToApply is a var and cannot be smart-cast after
            // the null check.
            parcel.writeInt(if (isEligibleToApply!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Static CREATOR that rebuilds a PromoV2 from the format written by writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<PromoV2> {
        /**
         * Arguments are evaluated top to bottom and each one consumes its bytes from the parcel.
         * Their order mirrors the write sequence exactly, including descriptionId before
         * descriptionEn and titleId before titleEn.
         */
        override fun createFromParcel(parcel: Parcel): PromoV2 {
            return PromoV2(
                subscriptionOrderId = if (parcel.readInt() == 0) null else parcel.readLong(),
                price = if (parcel.readInt() == 0) null else parcel.readLong(),
                expiration = if (parcel.readInt() == 0) null else parcel.readInt(),
                conditionEn = parcel.readString(),
                conditionId = parcel.readString(),
                status = if (parcel.readInt() == 0) null else parcel.readInt(),
                statusOrder = parcel.readString(),
                purchasedAt = parcel.readString(),
                transactionDate = parcel.readString(),
                remainingUse = if (parcel.readInt() == 0) null else parcel.readInt(),
                isDisable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                subscriptionOrderCodes = if (parcel.readInt() == 0) null else {
                    // The count written after the presence flag says how many nested codes follow.
                    val size = parcel.readInt()
                    ArrayList<SubscriptionOrderCodes>(size).apply {
                        repeat(size) {
                            // Each element delegates to the nested CREATOR, which advances the
                            // parcel past exactly one code's fields.
                            this.add(SubscriptionOrderCodes.createFromParcel(parcel))
                        }
                    }
                },
                promoId = parcel.readString(),
                category = parcel.readString(),
                paymentType = if (parcel.readInt() == 0) null else PromoPaymentMethod.createFromParcel(parcel),
                epaymentToken = parcel.readString(),
                discountAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                minTrx = if (parcel.readInt() == 0) null else parcel.readDouble(),
                directPage = parcel.readString(),
                promoSource = parcel.readString()!!,
                validServices = parcel.createStringArrayList(),
                serviceLabels = parcel.createStringArrayList(),
                campaignId = parcel.readString(),
                rentHour = if (parcel.readInt() == 0) null else parcel.readInt(),
                titleId = parcel.readString(),
                titleEn = parcel.readString(),
                descriptionId = parcel.readString(),
                descriptionEn = parcel.readString(),
                thumbnail = parcel.readString(),
                thumbnailRect = parcel.readString(),
                code = parcel.readString(),
                remainingExpiration = if (parcel.readInt() == 0) null else parcel.readInt(),
                expirationDate = parcel.readString(),
                isLoading = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isEligibleToApply = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the given size for Parcel's array reading.
         */
        override fun newArray(size: Int): Array<PromoV2?> {
            return arrayOfNulls(size)
        }
    }

}
