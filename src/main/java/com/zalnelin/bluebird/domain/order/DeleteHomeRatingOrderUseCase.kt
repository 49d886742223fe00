/*
 * Hides the rating for one order, by id, through the repository.
 */
package com.zalnelin.bluebird.domain.order

class DeleteHomeRatingOrderUseCase(private val orderRepository: OrderRepository) {

    suspend operator fun invoke(orderId : Long) = orderRepository.hideRating(orderId)
}
