package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

class GetAutoApplyUseCase(
    private val promoRepository: PromoRepository
) {
    /**
     * If the package option and vehicle type are omitted, they reach the repository as null.
     */
    suspend operator fun invoke(paymentMethods: MutableList<PaymentMethod>?, packageOption: Int? = null, vehicleTypeId: Int? = null) =
        promoRepository.getAutoApply(paymentMethods, packageOption, vehicleTypeId)
}
