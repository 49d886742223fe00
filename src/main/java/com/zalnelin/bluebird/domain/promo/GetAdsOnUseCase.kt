/*
 * Returns PromoRepository.getAdsOnList() directly through a suspending invoke operator.
 */
package com.zalnelin.bluebird.domain.promo

class GetAdsOnUseCase(
    private val promoRepository: PromoRepository
) {
    suspend operator fun invoke() = promoRepository.getAdsOnList()
}
