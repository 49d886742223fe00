/*
 * Returns PromoRepository.getInboxNativeDisplay() directly, so callers invoke the class like a
 * function.
 */
package com.zalnelin.bluebird.domain.promo

class GetInboxNativeDisplayUseCase(
    private val promoRepository: PromoRepository
) {
    suspend operator fun invoke() = promoRepository.getInboxNativeDisplay()
}
