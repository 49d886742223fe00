package com.belnolin.my.sdk.promo.ride.benefit_list.data.ds.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitListApiRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitListApiResponse
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideBenefitListDataDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsApiRequest
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsApiResponse
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsDataDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsDisplayDto
import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideValidationBenefitsPropertiesDto

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.serialization.SerializationException

/**
 * Implementation of the remote data source for ride benefits.
 *
 * This class handles the actual API calls to fetch ride benefit data and validate benefits
 * from the remote server. It uses Ktor client for making HTTP requests.
 */
class MPRRideBenefitListRemoteDataSourceImpl(private val mrgHttpClient: MRGHttpClient) :
    MPRRideBenefitListRemoteDataSource {

    /**
     * Fetches the list of available ride benefits from the server.
     *
     * @param clientId Identifier used to obtain the HTTP client
     * @param requestApi Optional request body
     * @return Result containing either the benefit list response or an error
     */
    override suspend fun getBenefitList(
        clientId: String?, requestApi: MPRRideBenefitListApiRequest?
    ): Result<MPRRideBenefitListApiResponse> {
        // The client is obtained outside the try, so an exception thrown here reaches the caller
        // instead of becoming a Result.failure.
        val client = mrgHttpClient.client(clientId)
        return try {
            val response = client.post("api/ride/promotions/promo-list") {
                contentType(ContentType.Application.Json)
                setBody(requestApi)
            }

            when {
                // Any status outside 200..299 is turned into an error result by
                // parseErrorResponse, and the body is never read as a success DTO.
                response.status.value !in 200..299 -> parseErrorResponse(response)
                response.status == HttpStatusCode.NoContent ->
                    Result.success(MPRRideBenefitListApiResponse(MPRRideBenefitListDataDto()))
                else -> try {
                    Result.success(response.body<MPRRideBenefitListApiResponse>())
                } catch (e: SerializationException) {
                    Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                }
            }

        } catch (e: Exception) {
            // Any other exception from the request or body read, such as a network failure, is
            // converted by handleException into a failed Result instead of being thrown.
            Result.failure(handleException(e))
        }
    }

    /**
     * Validates selected benefits on the server.
     *
     * @param clientId Identifier used to obtain the HTTP client
     * @param requestApi Optional request body
     * @return Result containing the validation response or an error
     */
    override suspend fun validateBenefits(
        clientId: String?,
        requestApi: MPRRideValidationBenefitsApiRequest?
    ): Result<MPRRideValidationBenefitsApiResponse> {
        // As in getBenefitList, a failure while obtaining the client is thrown to the caller, not
        // wrapped in a Result.
        val client = mrgHttpClient.client(clientId)
        return try {
            val response = client.post("api/ride/promotions/validation-benefits") {
                contentType(ContentType.Application.Json)
                setBody(requestApi)
            }

            when {
                response.status.value !in 200..299 -> parseErrorResponse(response)
                response.status == HttpStatusCode.NoContent -> Result.success(
                    MPRRideValidationBenefitsApiResponse(
                        MPRRideValidationBenefitsDataDto(MPRRideValidationBenefitsDisplayDto(), MPRRideValidationBenefitsPropertiesDto())
                    )
                )
                else -> try {
                    Result.success(response.body<MPRRideValidationBenefitsApiResponse>())
                } catch (e: SerializationException) {
                    Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                }
            }

        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }
}
