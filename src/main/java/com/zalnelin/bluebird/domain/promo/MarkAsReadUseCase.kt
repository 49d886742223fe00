/*
 * Marks a notification as read through the repository and returns its Boolean result.
 */
package com.zalnelin.bluebird.domain.promo

class MarkAsReadUseCase(
    private val promoRepository: PromoRepository
) {

    suspend operator fun invoke(
        id: String
    ) = promoRepository.markAsRead(id)
}
