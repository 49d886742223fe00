/*
 * Holds the PromoRepository passed to its constructor as a private property.
 */
package com.zalnelin.bluebird.domain.promo

class GetGamificationUseCase(
    private val promoRepository: PromoRepository
)
