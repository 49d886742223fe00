/*
 * Fetches an upsell fleet remotely and turns the network result into an MFDFlow. The request is
 * mapped to a DTO and sent with the auth repository's token. The response is checked as success
 * first, then server error, then anything else, and every failure ends as an error flow.
 */
package com.belnolin.my.sdk.ride.upsell.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleet
import com.belnolin.my.sdk.ride.order.domain.model.MRDUpsellFleetRequest
import com.belnolin.my.sdk.ride.upsell.data.mapper.toDto
import com.belnolin.my.sdk.ride.upsell.data.mapper.toModel
import com.belnolin.my.sdk.ride.upsell.data.remote.MRDUpsellDataSource
import com.belnolin.my.sdk.ride.upsell.domain.repository.MRDUpsellRepository

internal class MRDUpsellRepositoryImpl(
    private val authRepository: AuthRepository,
    private val remoteDataSource: MRDUpsellDataSource
) : MRDUpsellRepository {
    override suspend fun checkUpsellFleet(request: MRDUpsellFleetRequest): MFDFlow<MRDUpsellFleet> {
        val responseFlow = remoteDataSource.checkUpsellFleet(
            baseUrl = authRepository.getToken(),
            requestDto = request.toDto()
        )
        // Fallback error used when the response carries no usable data or no server error
        val unknownError = MFDServerError(
            title = "Terjadi Kesalahan",
            message = responseFlow.defaultNetworkError().takeMessage()
        )
        return if (responseFlow.isSuccess()) {
            val responseDto = responseFlow.takeData().data
            val responseModel = responseDto?.toModel()
            // A success whose body is null, or maps to null, still falls through to the generic
            // error.
            if (responseModel != null) {
                // This return exits the function early rather than yielding the if-expression's
                // value.
                return MFDFlow.success(responseModel)
            }
            MFDFlow.error(unknownError)
        } else if (responseFlow.isServerError()) {
            // Server errors keep their own content, converted to the domain error type.
            MFDFlow.error(responseFlow.takeServerError().asMFDServerError())
        } else {
            MFDFlow.error(unknownError)
        }
    }
}
