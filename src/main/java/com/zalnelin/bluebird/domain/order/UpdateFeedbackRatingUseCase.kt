package com.zalnelin.bluebird.domain.order

import com.zalnelin.bluebird.utils.constant.type.ProductEnum

class UpdateFeedbackRatingUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * A star outside 1..5 is sent as 5: for example, 0 or 7 becomes 5, while 3 stays 3. Every
     * other field is forwarded by position; omitted text fields are sent as empty strings and the
     * other omitted fields as null.
     */
    suspend operator fun invoke(
        product: ProductEnum?,
        id: Long,
        star: Int,
        starName: Double? = null,
        feedback: String? = null,
        feedbackCategory: String? = null,
        feedbackDetail: String? = null,
        comment: String? = null,
        destination: String? = null,
        amount: Double? = null,
        distance: Double? = null,
        isKedaiAction: Boolean,
        vendorId: String?
    ) = orderRepository.updateOrderRating(
        product,
        id,
        if (star in 1..5) star else 5,
        starName,
        feedback.orEmpty(),
        feedbackCategory.orEmpty(),
        feedbackDetail.orEmpty(),
        comment.orEmpty(),
        destination.orEmpty(),
        amount,
        distance,
        isKedaiAction,
        vendorId.orEmpty()
    )
}
