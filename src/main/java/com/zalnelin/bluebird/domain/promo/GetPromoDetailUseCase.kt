/*
 * Forwards the promo id, token and exploration detail request unchanged to the repository's promo
 * detail lookup and returns its result.
 */
package com.zalnelin.bluebird.domain.promo

import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest

class GetPromoDetailUseCase(private val promoRepository: PromoRepository) {
    suspend operator fun invoke(id: String?, token: String?, params: PromoExplorationDetailRequest) =
         promoRepository.getPromoDetail(id, token, params)
}
