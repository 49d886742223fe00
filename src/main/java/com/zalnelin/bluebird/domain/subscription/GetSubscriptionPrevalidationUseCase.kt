/*
 * Builds a subscription prevalidation request from trip and pricing inputs and sends it through
 * SubscriptionRepository. It then turns the repository's four NetworkResponse cases into this
 * class's three Result cases. Nullable text inputs become empty strings before sending, while the
 * other nullable values go through unchanged. Successful bodies are mapped to MySubscription
 * models and ordered by id, highest first.
 */
package com.zalnelin.bluebird.domain.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationMinimumFareRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationPaymentMethodRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationRequest
import com.zalnelin.bluebird.domain.subscription.mapper.mapToMySubscription
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.io.IOException

class GetSubscriptionPrevalidationUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    /**
     * Unknown errors are merged into GenericError, so callers only handle success, a network
     * IOException, or an error body.
     */
    sealed class Result {
        data class Success(val data: List<MySubscription>) : Result()
        data class NetworkError(val error: IOException) : Result()
        /**
         * Nullable because a server error may carry no parsed body, and that body is passed
         * through as is.
         */
        data class GenericError(val error: GenericErrorResponse?) : Result()
    }

    suspend operator fun invoke(
        sApiKey: String?,
        sCategoryFixedRateId: String?,
        sCategoryId: String?,
        sCommissionEntityId: List<Int>?,
        sDepartureTime: String?,
        sDestinationLatitude: String?,
        sDestinationLongitude: String?,
        sEstimation: Int,
        sEstimationDistance: String?,
        sEstimationTime: String?,
        sIsStretch: Long,
        sLocale: Double?,
        sLocount: Double?,
        sOriginLatitude: Double,
        sOriginLongitude: Double,
        sOriginName: String?,
        sPasscount: Double,
        sProductGroupId: List<SubscriptionPrevalidationMinimumFareRequest>,
        sProductId: List<SubscriptionPrevalidationPaymentMethodRequest>,
        sServiceTypeId: String?
    ): Result {
        // Only the String? parameters wrapped in orEmpty become empty strings; departure time,
        // destination coordinates and commission ids stay nullable in the request.
        val params = SubscriptionPrevalidationRequest(
            sApiKey.orEmpty(),
            sCategoryFixedRateId.orEmpty(),
            sCategoryId.orEmpty(),
            sCommissionEntityId,
            sDepartureTime,
            sDestinationLatitude,
            sDestinationLongitude,
            sEstimation,
            sEstimationDistance.orEmpty(),
            sEstimationTime.orEmpty(),
            sIsStretch,
            sLocale,
            sLocount,
            sOriginLatitude,
            sOriginLongitude,
            sOriginName.orEmpty(),
            sPasscount,
            sProductGroupId,
            sProductId,
            sServiceTypeId.orEmpty()
        )
        // A success with null data gives an empty list rather than an error; otherwise the mapped
        // entries are sorted by id descending, so ids 3, 7, 5 come back as 7, 5, 3.
        return when (val response = subscriptionRepository.getSubscriptionPrevalidation(params)) {
            is NetworkResponse.Success ->
                Result.Success(
                    response.body.data?.map { it.mapToMySubscription() }?.sortedByDescending { it.id }
                        ?: listOf()
                )
            is NetworkResponse.ServerError -> Result.GenericError(response.body)
            is NetworkResponse.NetworkError -> Result.NetworkError(response.error)
            is NetworkResponse.UnknownError -> Result.GenericError(GenericErrorResponse.generalError())
        }
    }
}
