/*
 * Loads one subscription history entry by id and turns the repository's NetworkResponse into a
 * Result. Unlike the list use case, a successful response can still end as an error: its data
 * field is optional, and when it is absent the caller gets a generic error rather than a success.
 */
package com.zalnelin.bluebird.domain.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoryDetailResponse
import com.zalnelin.bluebird.domain.subscription.mapper.mapToHistoryDetail
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistoryDetail
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.io.IOException

class GetSubscriptionHistoryDetailUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {

    sealed class Result {
        data class Success(val data: SubscriptionHistoryDetail) : Result()
        data class NetworkError(val error: IOException) : Result()
        /**
         * The error is nullable because the body of a ServerError response is passed on as it is.
         */
        data class GenericError(val error: GenericErrorResponse?) : Result()
    }

    suspend operator fun invoke(historyId: Long): Result {

        val response = subscriptionRepository.getSubscriptionHistoryDetail(historyId)

        return when (response) {

            is NetworkResponse.Success -> {
                val body: SubscriptionHistoryDetailResponse = response.body
                // Mapping runs only when data is present; a missing data field yields null, which
                // the check below reports as a general error.
                val data = body.data?.mapToHistoryDetail()
                if (data == null) {
                    val error = GenericErrorResponse.generalError()
                    Result.GenericError(error)
                } else {
                    Result.Success(data)
                }
            }

            is NetworkResponse.ServerError -> {
                val body = response.body
                Result.GenericError(body)
            }

            is NetworkResponse.NetworkError -> {
                val error = response.error
                Result.NetworkError(error)
            }

            is NetworkResponse.UnknownError -> {
                // UnknownError carries no error body to pass on, so a general error is built here.
                val error = GenericErrorResponse.generalError()
                Result.GenericError(error)
            }
        }
    }
}
