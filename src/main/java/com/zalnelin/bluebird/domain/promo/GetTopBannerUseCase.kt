/*
 * Holds a PromoRepository reference and declares no members that use it.
 */
package com.zalnelin.bluebird.domain.promo

class GetTopBannerUseCase (
    private val promoRepository: PromoRepository
){

}
