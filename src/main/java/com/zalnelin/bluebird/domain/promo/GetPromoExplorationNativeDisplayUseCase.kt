/*
 * Fetches the promo-exploration native display units from the repository.
 */
package com.zalnelin.bluebird.domain.promo

class GetPromoExplorationNativeDisplayUseCase(
    private val promoRepository: PromoRepository
) {

    suspend operator fun invoke() = promoRepository.getPromoExplorationIds()
}
