/*
 * Declares the feedback calls: loading a feedback by id, loading its categories by id, and
 * submitting a FeedbacksSubmitRequest.
 */
package com.zalnelin.bluebird.domain.feedback

import com.zalnelin.bluebird.data.feedback.request.FeedbacksSubmitRequest
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.feedback.models.Feedback
import com.zalnelin.bluebird.data.feedback.models.FeedbackCategories
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface FeedbackRepository {
    /**
     * Unlike the other two calls, the Feedback body comes back without a RetrofitResponse wrapper.
     */
    suspend fun getFeedbacks(id: String): NetworkResponse<Feedback, GenericErrorResponse>
    suspend fun getFeedbacksCategories(id: String): NetworkResponse<RetrofitResponse<List<FeedbackCategories>>, GenericErrorResponse>
    /**
     * Success carries RetrofitResponse<Void>, so callers get no payload beyond the wrapper.
     */
    suspend fun submitFeedbacksCategories(request: FeedbacksSubmitRequest): NetworkResponse<RetrofitResponse<Void>, GenericErrorResponse>
}
