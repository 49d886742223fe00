/*
 * Fetches ride auto-apply promos and maps the four NetworkResponse cases onto a three-case Result.
 * Callers then handle success, server-or-unknown errors and IO failures without touching the
 * network wrapper.
 */
package com.zalnelin.bluebird.domain.promo

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.data.promo.response.RideAutoApplyResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.io.IOException

/**
 * The suppression covers the unchecked cast of the success body to its generic list type.
 */
@Suppress("UNCHECKED_CAST")
class GetRideAutoApplyUseCase(
    private val promoRepository: PromoRepository
) {

    suspend operator fun invoke(
        request: RideAutoApplyRequest
    ): Result {
        // The success body is cast to the list payload. Server errors carry their error body,
        // which may be null, and unknown errors become GenericError with
        // GenericErrorResponse.generalError().
        return when (val response = promoRepository.getRideAutoApply(request)) {
            is NetworkResponse.Success -> Result.Success(
                (response.body as RetrofitResponse<List<RideAutoApplyResponse>>).data as List<RideAutoApplyResponse>
            )
            is NetworkResponse.ServerError -> Result.GenericError(response.body)
            is NetworkResponse.NetworkError -> Result.NetworkError(response.error)
            is NetworkResponse.UnknownError -> Result.GenericError(GenericErrorResponse.generalError())
        }
    }

    sealed class Result {
        data class Success(val data: List<RideAutoApplyResponse>) : Result()
        data class GenericError(val error: GenericErrorResponse?) : Result()
        data class NetworkError(val error: IOException) : Result()
    }
}
