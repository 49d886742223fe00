/*
 * Asks the repository for the promo list checked against the given payment methods, minimum fares
 * and subscription id, and returns its network response unchanged.
 */
package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle

/**
 * Holds no state beyond the repository, so one instance can serve repeated calls.
 */
class GetPromoListV2UseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * An omitted excludePromoCodes is passed on as null, not as an empty list.
     */
    suspend operator fun invoke(
        paymentMethods: List<PaymentMethod>,
        minFares: List<ServiceTypeBundle>?,
        subscribeId: Int,
        excludePromoCodes: List<String>? = null
    ) = promoRepository.getPromoListPreValidation(
        paymentMethods = paymentMethods,
        minFares = minFares,
        subscribeId = subscribeId,
        excludePromoCodes = excludePromoCodes
    )
}
