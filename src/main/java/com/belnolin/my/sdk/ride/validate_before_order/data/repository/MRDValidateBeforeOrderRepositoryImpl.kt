/*
 * Gets the auth token, maps the domain request to a DTO, calls the data source, and converts the
 * response's data payload into the domain model. A failure from the data source passes through
 * unchanged.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import com.belnolin.my.sdk.ride.validate_before_order.data.mapper.toDto
import com.belnolin.my.sdk.ride.validate_before_order.data.mapper.toModel
import com.belnolin.my.sdk.ride.validate_before_order.data.remote.MRDValidateBeforeOrderDataSource
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.belnolin.my.sdk.ride.validate_before_order.domain.repository.MRDValidateBeforeOrderRepository

internal class MRDValidateBeforeOrderRepositoryImpl(
    private val authRepository: AuthRepository,
    private val remoteDataSource: MRDValidateBeforeOrderDataSource
) : MRDValidateBeforeOrderRepository {

    override suspend fun validateBeforeOrder(
        request: MRDValidateBeforeOrderRequest
    ): Result<MRDValidateBeforeOrder> {
        val token = authRepository.getToken()

        // mapCatching turns error() into a failed Result, so a success whose data is null fails
        // with this message; exceptions from toModel are caught the same way.
        return remoteDataSource.validateBeforeOrder(token, request.toDto())
            .mapCatching { response ->
                response.data?.toModel() ?: error("Terjadi kesalahan, silakan coba lagi")
            }
    }
}
