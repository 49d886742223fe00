/*
 * Fetches one page of subscription histories through the repository, optionally narrowed by
 * payment status, and folds the adapter's four NetworkResponse cases into this use case's own
 * Result. The filter enum is turned into a bracketed condition string before the repository call,
 * and a successful body is mapped to domain histories.
 */
package com.zalnelin.bluebird.domain.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoriesResponse
import com.zalnelin.bluebird.domain.subscription.mapper.mapToHistories
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistories
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistoryFilter
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.io.IOException

class GetSubscriptionHistoriesUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {

    companion object {}

    /**
     * Callers see only three outcomes: ServerError and UnknownError both become GenericError, the
     * latter with a general error instead of a server body.
     */
    sealed class Result {
        data class Success(val data: SubscriptionHistories) : Result()
        data class NetworkError(val error: IOException) : Result()
        data class GenericError(val error: GenericErrorResponse?) : Result()
    }

    suspend operator fun invoke(page: Int, filter: SubscriptionHistoryFilter): Result {
        val status = SubscriptionStatus.ACTIVE.status
        val failedStatus = SubscriptionStatus.PAYMENT_FAILED.status

        // PAYMENT_SUCCESS puts the ACTIVE status value inside a single IN clause, and
        // PAYMENT_FAILED puts the PAYMENT_FAILED value there; ALL yields null, which orEmpty turns
        // into an empty string for the call.
        val requestFilter = when (filter) {
            SubscriptionHistoryFilter.ALL -> null
            SubscriptionHistoryFilter.PAYMENT_SUCCESS -> "[[\"status\",\"IN\",[$status]]]"
            SubscriptionHistoryFilter.PAYMENT_FAILED -> "[[\"status\",\"IN\",[$failedStatus]]]"
        }

        // The repository expects a zero-based page index
        val response = subscriptionRepository.getSubscriptionHistories(page - 1, requestFilter.orEmpty())

        return when (response) {

            is NetworkResponse.Success -> {
                val body: SubscriptionHistoriesResponse = response.body
                val data = body.mapToHistories()
                Result.Success(data)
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
