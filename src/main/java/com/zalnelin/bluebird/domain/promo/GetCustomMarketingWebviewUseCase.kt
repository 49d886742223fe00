/*
 * Holds the PromoRepository passed to its constructor as a private property.
 */
package com.zalnelin.bluebird.domain.promo

class GetCustomMarketingWebviewUseCase(
    private val promoRepository: PromoRepository
)
