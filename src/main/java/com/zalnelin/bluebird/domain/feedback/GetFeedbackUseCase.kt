/*
 * Loads a feedback by id and returns the repository's NetworkResponse directly.
 */
package com.zalnelin.bluebird.domain.feedback

class GetFeedbackUseCase(private val feedbackRepository: FeedbackRepository) {
    suspend operator fun invoke(id: String) = feedbackRepository.getFeedbacks(id)
}
