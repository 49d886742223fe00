/*
 * Converts promo data from network responses into the PromoV2 and PromoV2DetailUse display models,
 * and app payment methods into PromoPaymentMethod. Native display units become either one
 * comma-separated promo code string or a list of codes filtered by service category. toPromoList
 * drops null pre-validation entries and passes the rest to convertToPromoV2. A detail response
 * becomes a list of condition rows built by getConditionsPromo. The functions share no state and
 * can be called in any order.
 */
package com.zalnelin.bluebird.domain.promo.mapper

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.models.PromoV2DetailUse
import com.zalnelin.bluebird.data.promo.models.PromoV2DetailUse.Condition
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import com.zalnelin.bluebird.data.promo.response.PromoExplorationDetailResponse
import com.zalnelin.bluebird.data.promo.response.PromoExplorationKey
import com.zalnelin.bluebird.data.promo.response.PromoExplorationResponse
import com.zalnelin.bluebird.data.promo.response.PromoPreValidationResponse
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.toRupiah

/**
 * A minimumTrx that does not parse as a number, such as "abc" or "", becomes 0.0. The title fills
 * both language titles.
 */
fun PromoExplorationResponse.toPromoV2(campaignId: String?) = PromoV2(
    promoId = id,
    titleId = title,
    titleEn = title,
    thumbnail = thumbnail,
    thumbnailRect = thumbnailRect,
    code = code,
    expirationDate = endDate,
    minTrx = minimumTrx.toDoubleOrNull() ?: 0.0,
    directPage = directPage,
    serviceLabels = services,
    campaignId = campaignId,
)

/**
 * Duplicate codes are removed, keeping the first occurrence, and a null promoCode becomes an empty
 * entry; for example, codes A, null, A map to "A", "", "A", which reduce to "A", "" and join as
 * "A,".
 */
fun List<NativeDisplayUnit>.toPromoIds(): String = map { it.promoCode.orEmpty() }
    .distinct().joinToString(",")

/**
 * Codes keep list order and duplicates are kept. For example, with a non-rent category "c", the
 * units (A, no service), (B, "c") and (C, "d") give [A, B]. Under rent, A would be dropped,
 * because a null service never equals the category.
 */
fun List<NativeDisplayUnit>.toPromotionCodesStringArray(categoryValue: String): List<String> {
    return buildList {
        this@toPromotionCodesStringArray.forEach {
            val id = it.promoCode.orEmpty()
            val service = it.promoService

            // Codes without a service match any category except rent; otherwise the service must match.
            if (!service.isNullOrEmpty() || (categoryValue == CategoryEnum.RENT.value)) {
                if (service == categoryValue) add(id)

            } else {
                add(id)
            }
        }
    }
}

/**
 * A null list gives an empty result, and every resulting promo gets the same isDisable and
 * campaignId.
 */
fun List<PromoPreValidationResponse?>?.toPromoList(isDisable: Boolean, campaignId: String?): List<PromoV2> {
    return (this ?: emptyList()).mapNotNull {
        it?.let { response -> convertToPromoV2(response, isDisable, campaignId) }
    }
}

fun convertToPromoV2(response: PromoPreValidationResponse, isDisable: Boolean, campaignId: String?): PromoV2 {
    // Copies validServices into a new list; a null validServices leaves it empty.
    val services = arrayListOf<String>()
    response.validServices?.forEach { service ->
        try {
            services.add(service)
        } catch (e: Exception) { }
    }

    // A payment method is built only when the payment type has a non-empty name; a missing token
    // becomes an empty string, and epaymentToken reuses that same token.
    val paymentMethod = if ((response.paymentType?.name ?: "").isNotEmpty()) {
        PromoPaymentMethod(response.paymentType?.name ?: "", response.paymentType?.ePaymentToken ?: "")
    } else null

    // The title fills both language titles.
    return PromoV2(
        promoId = response.id,
        titleId = response.title,
        titleEn = response.title,
        thumbnail = response.thumbnail,
        code = response.promoCode,
        remainingExpiration = response.expiration,
        expirationDate = response.endDate,
        isDisable = isDisable,
        validServices = services,
        serviceLabels = response.services,
        paymentType = paymentMethod,
        epaymentToken = paymentMethod?.ePaymentToken,
        minTrx = response.minimumTrx,
        campaignId = campaignId,
        rentHour = response.rentHour,
    )
}

/**
 * Both language titles take the single title, and the condition rows come from keys.
 */
fun PromoExplorationDetailResponse.toPromoV2DetailUse() = PromoV2DetailUse(
    id = id,
    titleId = title,
    titleEn = title,
    code = code,
    expiryDate = endDate,
    expiration = expiration,
    conditions = getConditionsPromo(keys),
    tagTnc = termsAndConditions
)

/**
 * Builds the rows in a fixed order: minimum transaction, maximum discount, promo type, optional
 * rent hour, payment method and service type, so the list has five or six entries.
 */
fun getConditionsPromo(keys: PromoExplorationKey): List<Condition> {
    val infoList = arrayListOf<Condition>()
    // For a null or zero minimum, the no-minimum label is chosen, while the amount text still
    // comes from toRupiah; the maximum discount row below works the same way.
    infoList.add(Condition(keys.minimumTrx.toRupiah(), R.drawable.ic_payment_type_cash_primary,
        if (keys.minimumTrx.isNullOrZero()) R.string.promo_detail_v2_use_no_min_trx2
        else R.string.promo_detail_v2_minimum_transaction_label))
    infoList.add(Condition(keys.maxDiscount.toRupiah(), R.drawable.ic_promo_colored_border,
        if (keys.maxDiscount.isNullOrZero()) R.string.promo_detail_v2_no_max_trx
        else R.string.promo_detail_v2_maximum_discount_label))
    infoList.add(Condition(keys.promoType, R.drawable.ic_promo_type_primary,
        R.string.promo_detail_v2_discount_period_label))
    // Adds the rent hour row only when rentHour is neither null nor empty.
    keys.rentHour.takeUnless { it.isNullOrEmpty() }?.let {
        infoList.add(Condition(it, R.drawable.ic_clock_overtime2, R.string.promo_detail_v2_rent_hour_label))
    }
    infoList.add(Condition(keys.paymentMethod, R.drawable.ic_outline_wallet_primary,
        R.string.promo_detail_v2_payment_method_discount_label))
    // A blank service type selects the all-services label.
    infoList.add(Condition(keys.serviceType, R.drawable.ic_outline_promo_service_type,
        if (keys.serviceType.isBlank()) R.string.promo_detail_v2_for_all_service_type_discount_label
        else R.string.promo_detail_v2_service_type_discount_label))
    return infoList
}

/**
 * Maps each method to exactly one PromoPaymentMethod, keeping list order.
 */
fun List<PaymentMethod>.toPromoPaymentMethodList(): List<PromoPaymentMethod> {
    return map(::convertToPaymentMethod)
}

/**
 * Pairs the method type with the value from takeIdentifier.
 */
fun convertToPaymentMethod(paymentMethod: PaymentMethod): PromoPaymentMethod {
    return PromoPaymentMethod(paymentMethod.type, paymentMethod.takeIdentifier())
}
