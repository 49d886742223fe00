package com.zalnelin.bluebird.domain.promo

class GetPromoListV2UseCase(
    private val promoRepository: PromoRepository
) {

    /**
     * Omitted excludedIds and tags are passed on as null, not as empty lists.
     */
    suspend operator fun invoke(
        promoIds: List<String>,
        excludedIds: List<String>? = null,
        limit: Int,
        tags: List<String>? = null
    ) = promoRepository.getPromoListPreValidation(
        promoIds = promoIds,
        excludedIds = excludedIds,
        limit = limit,
        tags = tags
    )
}
