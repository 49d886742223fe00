package com.zalnelin.bluebird.domain.feedback

import com.zalnelin.bluebird.data.feedback.request.FeedbacksSubmitRequest

/**
 * Submission takes the data-layer request type directly, not a domain model.
 */
interface FeedbackRepository {
    suspend fun getFeedbacks(id: String): Any
    suspend fun getFeedbacksCategories(id: String): Any
    suspend fun submitFeedbacksCategories(request: FeedbacksSubmitRequest): Any
}
