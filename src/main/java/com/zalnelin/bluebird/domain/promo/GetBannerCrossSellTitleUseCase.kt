/*
 * Holds the PromoRepository passed to its constructor as a private property.
 */
package com.zalnelin.bluebird.domain.promo

class GetBannerCrossSellTitleUseCase(
    private val promoRepository: PromoRepository
)
