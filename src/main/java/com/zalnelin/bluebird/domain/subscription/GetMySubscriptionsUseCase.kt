/*
 * Loads the user's subscriptions, with an optional status filter, and maps each one to
 * MySubscription, newest id first. Failures become Result cases in the same way as the
 * single-subscription lookup.
 */
package com.zalnelin.bluebird.domain.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.domain.subscription.mapper.mapToMySubscription
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.io.IOException

class GetMySubscriptionsUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(status: String? = null): Result {
        // A null status is passed to the repository's serviceTypes argument as an empty string.
        return when(val response = subscriptionRepository.getMySubscriptions(serviceTypes = status.orEmpty())) {
            is NetworkResponse.Success -> {
                // Null data gives Success with an empty list, not an error. For example, ids 3, 7
                // and 5 come out as 7, 5, 3.
                val result = response.body.data?.map { it.mapToMySubscription() }?.sortedByDescending { it.id }.orEmpty()
                Result.Success(result)
            }
            is NetworkResponse.ServerError -> Result.GenericError(response.body)
            is NetworkResponse.NetworkError -> Result.NetworkError(response.error)
            is NetworkResponse.UnknownError -> Result.GenericError(GenericErrorResponse.generalError())
        }
    }

    sealed class Result {
        data class Success(val data: List<MySubscription>): Result()
        data class GenericError(val error: GenericErrorResponse?): Result()
        data class NetworkError(val error: IOException): Result()
    }
}
