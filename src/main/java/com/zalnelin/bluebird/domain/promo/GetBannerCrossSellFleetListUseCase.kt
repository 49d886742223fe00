/*
 * Returns PromoRepository.getCrossSellFleetListBanner() directly, so callers invoke the class like
 * a function.
 */
package com.zalnelin.bluebird.domain.promo

class GetBannerCrossSellFleetListUseCase(
    private val promoRepository: PromoRepository
) {
    suspend operator fun invoke() = promoRepository.getCrossSellFleetListBanner()
}
