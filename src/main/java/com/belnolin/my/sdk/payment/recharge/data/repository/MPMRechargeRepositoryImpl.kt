/*
 * Builds the recharge request DTO from the domain request and the current auth token, calls the
 * remote data source, and maps the response data into domain data, turning a payload that cannot
 * be mapped into a failure.
 */
package com.belnolin.my.sdk.payment.recharge.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.payment.recharge.data.dto.request.MPMRechargeRequestDto
import com.belnolin.my.sdk.payment.recharge.data.mapper.toModel
import com.belnolin.my.sdk.payment.recharge.data.remote.MPMRechargeRemoteDataSource
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeData
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeRequest
import com.belnolin.my.sdk.payment.recharge.domain.repository.MPMRechargeRepository

class MPMRechargeRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MPMRechargeRemoteDataSource
) : MPMRechargeRepository {
    
    /**
     * Thrown inside mapCatching, so it reaches callers as a failed Result rather than as an
     * exception.
     */
    class InvalidResponseException(message: String) : Exception(message)
    
    override suspend fun recharge(request: MPMRechargeRequest): Result<MPMRechargeData> {
        /**
         * The payment type, identifier and voucher are flattened from the nested payment
         * properties into top-level DTO fields.
         */
        return dataSource.recharge(authRepository.getToken(), MPMRechargeRequestDto(
            productType = request.productType,
            orderId = request.orderId,
            paymentMethod = request.payment.properties.paymentType,
            paymentIdentifier = request.payment.properties.paymentIdentifier,
            voucherId = request.payment.properties.voucherId,
        )).mapCatching { response ->
            response.data.toModel() ?: throw InvalidResponseException("Invalid response from backend")
        }
    }
}
