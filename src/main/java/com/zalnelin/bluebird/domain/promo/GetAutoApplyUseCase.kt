package com.zalnelin.bluebird.domain.promo

class GetAutoApplyUseCase(
    private val promoRepository: PromoRepository
) {
    /**
     * If amount and scenario are omitted, they reach the repository as null.
     */
    suspend operator fun invoke(promoIds: List<String>, amount: Int? = null, scenario: Int? = null) =
        promoRepository.getAutoApply(promoIds, amount, scenario)
}
