/*
 * Sends the benefit-list and benefit-validation requests over HTTP and turns each reply into a
 * Result. Both methods follow the same path: pick a client by clientName, POST the request as
 * JSON, then branch on the status. A 2xx reply is parsed into the response DTO, except 204, which
 * yields a DTO built from default-constructed parts. Any other status is handed to
 * parseErrorResponse. Parse failures become MFDError.ParseError, and other exceptions are mapped
 * by handleException.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.ds.remote

import com.belnolin.my.sdk.foundation.network.data.network.handleException
import com.belnolin.my.sdk.foundation.network.data.network.parseErrorResponse
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListApiRequest
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListApiResponse
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListDataDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRBenefitListPropertiesDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsApiRequest
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsApiResponse
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsDataDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsDisplayDto
import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRValidationBenefitsPropertiesDto

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.serialization.SerializationException

class MPRBenefitListRemoteDataSourceImpl(
    private val mrgHttpClient: MRGHttpClient
) : MPRBenefitListRemoteDataSource {

    override suspend fun getBenefitList(
        clientName: String?,
        request: MPRBenefitListApiRequest?
    ): Result<MPRBenefitListApiResponse> {
        // This runs before the try, so an exception thrown while getting the client is not turned
        // into a Result and reaches the caller.
        val client = mrgHttpClient.client(clientName)

        return try {
            val response = client.request {
                method = HttpMethod.Post
                url("api/service-info/rent/promo-list")
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            when {
                // Any status from 200 to 299 counts as success. For example, 201 is parsed like
                // 200, while 302 or 404 go to parseErrorResponse.
                response.status.value in 200..299 -> {
                    // 204 sits inside the success range but has no body to read, so it is checked
                    // first and answered with a default-built response instead of being parsed.
                    if (response.status == HttpStatusCode.NoContent) {
                        Result.success(MPRBenefitListApiResponse(MPRBenefitListDataDto(MPRBenefitListPropertiesDto())))
                    } else {
                        try {
                            val apiResponse = response.body<MPRBenefitListApiResponse>()
                            Result.success(apiResponse)
                        } catch (e: SerializationException) {
                            Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                        }
                    }
                }
                else -> parseErrorResponse(response)
            }
        } catch (e: Exception) {
            // Failures from the request and from the branches above become a failed Result through
            // handleException instead of propagating.
            Result.failure(handleException(e))
        }
    }

    /**
     * Follows the same steps as getBenefitList against the validation endpoint; its 204 reply
     * builds default display and properties parts.
     */
    override suspend fun validateBenefits(
        clientName: String?,
        request: MPRValidationBenefitsApiRequest?
    ): Result<MPRValidationBenefitsApiResponse> {
        val client = mrgHttpClient.client(clientName)

        return try {
            val response = client.request {
                method = HttpMethod.Post
                url("api/service-info/rent/validation-benefits")
                contentType(ContentType.Application.Json)
                setBody(request)
            }

            when {
                response.status.value in 200..299 -> {
                    if (response.status == HttpStatusCode.NoContent) {
                        Result.success(
                            MPRValidationBenefitsApiResponse(
                                MPRValidationBenefitsDataDto(MPRValidationBenefitsDisplayDto(), MPRValidationBenefitsPropertiesDto())
                            )
                        )
                    } else {
                        try {
                            val apiResponse = response.body<MPRValidationBenefitsApiResponse>()
                            Result.success(apiResponse)
                        } catch (e: SerializationException) {
                            Result.failure(MFDError.ParseError("Failed to parse response: ${e.message}"))
                        }
                    }
                }
                else -> parseErrorResponse(response)
            }
        } catch (e: Exception) {
            Result.failure(handleException(e))
        }
    }
}
