/*
 * Obtains the auth token, fetches outstanding orders through the remote data source, and converts
 * each response DTO into a domain model with the mapper use case. A failure from the data source
 * passes through unchanged, and an exception thrown while mapping becomes a failed Result through
 * mapCatching.
 */
package com.belnolin.my.sdk.order.outstanding_orders.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.order.outstanding_orders.data.remote.MOROutstandingOrdersRemoteDataSource
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingOrdersRequest
import com.belnolin.my.sdk.order.outstanding_orders.domain.repository.MOROutstandingOrdersRepository
import com.belnolin.my.sdk.order.outstanding_orders.domain.usecase.MOROutstandingOrderMapperUseCase

internal class MOROutstandingOrdersRepositoryImpl(
    private val authRepository: AuthRepository,
    private val dataSource: MOROutstandingOrdersRemoteDataSource,
    private val mapperUseCase: MOROutstandingOrderMapperUseCase
) : MOROutstandingOrdersRepository {

    override suspend fun getOutstandingOrders(
        request: MOROutstandingOrdersRequest
    ): Result<List<MOROutstanding>> {
        val token = authRepository.getToken()
        return dataSource.getOutstandingOrders(token, request).mapCatching { response ->
            val orders = response.orders.orEmpty().mapNotNull { dto -> dto?.let { mapperUseCase(it) } }

            orders
        }
    }
}
