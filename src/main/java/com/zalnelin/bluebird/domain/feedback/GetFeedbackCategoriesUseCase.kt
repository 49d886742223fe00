/*
 * Loads feedback categories for an id by delegating to the repository.
 */
package com.zalnelin.bluebird.domain.feedback

class GetFeedbackCategoriesUseCase(private val feedbackRepository: FeedbackRepository) {
    suspend operator fun invoke(id: String) = feedbackRepository.getFeedbacksCategories(id)
}
