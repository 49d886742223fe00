/*
 * Creates an order by fetching an auth token, converting the domain request to its DTO, sending
 * both through the remote data source, and mapping the decoded response back to a domain result. A
 * failure from the data source is returned unchanged as the failed Result.
 */
package com.belnolin.my.sdk.rent.create_order.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.rent.create_order.data.ds.MRTCreateOrderRemoteDataSource
import com.belnolin.my.sdk.rent.create_order.data.mapper.toDomain
import com.belnolin.my.sdk.rent.create_order.data.mapper.toDto
import com.belnolin.my.sdk.rent.create_order.domain.model.MRTCreateOrderResult
import com.belnolin.my.sdk.rent.create_order.domain.model.request.MRTCreateOrderRequest
import com.belnolin.my.sdk.rent.create_order.domain.repository.MRTCreateOrderRepository

internal class MRTCreateOrderRepositoryImpl(
    val authRepository: AuthRepository,
    val dataSource: MRTCreateOrderRemoteDataSource
) : MRTCreateOrderRepository {
    override suspend fun createOrder(request: MRTCreateOrderRequest): Result<MRTCreateOrderResult> {
        val token = authRepository.getToken()
        val dtoRequest = request.toDto()
        
        // mapCatching turns any exception thrown while mapping into a failed Result instead of
        // letting it escape the suspend call.
        return dataSource.createOrder(token, dtoRequest).mapCatching { response ->
            response.toDomain() ?: throw IllegalStateException("Mapping returned null")
        }
    }
}
