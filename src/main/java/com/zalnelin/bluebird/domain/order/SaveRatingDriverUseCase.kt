/*
 * Forwards a driver score and feedback for an order to the repository, sending null feedback as an
 * empty string.
 */
package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class SaveRatingDriverUseCase(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(
        product: ProductEnum?,
        orderId: Long,
        score: Int,
        feedback: String?,
    ) = orderRepository.saveRatingDriver(product, orderId, score, feedback.orEmpty())
}
