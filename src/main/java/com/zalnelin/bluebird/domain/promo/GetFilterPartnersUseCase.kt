/*
 * Returns PromoRepository.getFilterPartners() directly, so callers invoke the class like a
 * function.
 */
package com.zalnelin.bluebird.domain.promo

class GetFilterPartnersUseCase(
    private val promoRepository: PromoRepository
) {
    suspend operator fun invoke() = promoRepository.getFilterPartners()
}
