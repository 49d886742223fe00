/*
 * Sends a prebuilt FeedbacksSubmitRequest through submitFeedbacksCategories. On success it returns
 * a RetrofitResponse<Void>, so there is no payload.
 */
package com.zalnelin.bluebird.domain.feedback

import com.zalnelin.bluebird.data.feedback.request.FeedbacksSubmitRequest

class SubmitFeedbackRequestUseCase(private val feedbackRepository: FeedbackRepository) {
    suspend operator fun invoke(request: FeedbacksSubmitRequest) =
        feedbackRepository.submitFeedbacksCategories(request)
}
