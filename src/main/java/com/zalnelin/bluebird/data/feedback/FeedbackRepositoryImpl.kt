/*
 * Implements FeedbackRepository by forwarding each call to FeedbackService and passing
 * UserUtil.getToken() as the token header. The token is read again on every call, so a changed
 * token is used from the next request on. Results come back as the service's NetworkResponse,
 * unchanged.
 */
package com.zalnelin.bluebird.data.feedback

import com.zalnelin.bluebird.data.feedback.request.FeedbacksSubmitRequest
import com.zalnelin.bluebird.domain.feedback.FeedbackRepository
import com.zalnelin.bluebird.utils.UserUtil

class FeedbackRepositoryImpl(
    private val feedbackService: FeedbackService
) : FeedbackRepository {

    override suspend fun getFeedbacks(productType: String) =
        feedbackService.getFeedbacks(
            token = UserUtil.getToken(),
            productType = productType
        )

    override suspend fun getFeedbacksCategories(language: String) =
        feedbackService.getFeedbacksCategories(
            token = UserUtil.getToken(),
            language = language
        )

    /**
     * Sends a new request built from the caller's category and opinion, passed by position in that
     * order.
     */
    override suspend fun submitFeedbacksCategories(request: FeedbacksSubmitRequest) =
        feedbackService.submitFeedbacksCategories(
            token = UserUtil.getToken(),
            feedbacksSubmitRequest = FeedbacksSubmitRequest(
                request.category,
                request.opinion
            )
        )
}
