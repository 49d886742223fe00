/*
 * Fetches one of the user's subscriptions by id and turns the repository's NetworkResponse into a
 * Result that callers can match on. A mapped MySubscription becomes Success, and IO failures
 * become NetworkError. Server errors, unknown errors and a success without data all become
 * GenericError.
 */
package com.zalnelin.bluebird.domain.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.domain.subscription.mapper.mapToMySubscription
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.io.IOException

class GetMySubscriptionDetailUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(id: Long): Result {
        return when(val response = subscriptionRepository.getMySubscriptionDetail(id)) {
            is NetworkResponse.Success -> {
                // A success whose data is null still ends as GenericError with the general error,
                // so Success always holds a mapped subscription.
                val result = response.body.data?.let { it.mapToMySubscription() }
                result?.let { Result.Success(it) } ?: Result.GenericError(GenericErrorResponse.generalError())
            }
            is NetworkResponse.ServerError -> Result.GenericError(response.body)
            is NetworkResponse.NetworkError -> Result.NetworkError(response.error)
            is NetworkResponse.UnknownError -> Result.GenericError(GenericErrorResponse.generalError())
        }
    }

    sealed class Result {
        data class Success(val data: MySubscription): Result()
        /**
         * The error is nullable because a server error's body is passed through as it is.
         */
        data class GenericError(val error: GenericErrorResponse?): Result()
        data class NetworkError(val error: IOException): Result()
    }
}
