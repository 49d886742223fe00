/*
 * Returns PromoRepository.getCrossSellBanner() directly, so callers invoke the class like a
 * function.
 */
package com.zalnelin.bluebird.domain.promo

class GetBannerCrossSellUseCase(
    private val promoRepository: PromoRepository
) {
    suspend operator fun invoke() = promoRepository.getCrossSellBanner()
}
