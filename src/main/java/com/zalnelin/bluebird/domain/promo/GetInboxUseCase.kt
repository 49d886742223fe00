/*
 * Returns PromoRepository.getInbox() directly, so callers invoke the class like a function.
 */
package com.zalnelin.bluebird.domain.promo

class GetInboxUseCase(
    private val promoRepository: PromoRepository
) {
    suspend operator fun invoke() = promoRepository.getInbox()
}
