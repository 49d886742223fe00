/*
 * Turns remote order calls into MFDFlow results for the domain layer. Every method reads the token
 * through getAuthToken and passes it, with its own arguments, to OrderRemoteDataSource. It then
 * sorts the returned result in a fixed order: success, server error, network error, then a
 * fallback. A successful list response is unwrapped from its data field and converted by an asMFD
 * mapper, and a missing payload is reported as an error instead. No state is kept between calls
 * beyond the two injected collaborators.
 */
package com.belnolin.my.sdk.foundation.data.order.repository

import com.belnolin.my.sdk.foundation.data.order.datasource.remote.OrderRemoteDataSource
import com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper.asMFDLegacyOrderResponse
import com.belnolin.my.sdk.foundation.data.order.datasource.remote.mapper.asMFDOrderResponse
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.order.MFDLegacyOrderResponse
import com.belnolin.my.sdk.foundation.domain.order.MFDOrderResponse
import com.belnolin.my.sdk.foundation.domain.order.repository.OrderRepository

/**
 * Being internal, it is visible only inside its own module, so other code reaches it through the
 * OrderRepository interface.
 */
internal class OrderEntityRepository(
    private val authRepository: AuthRepository,
    private val orderRemoteDataSource: OrderRemoteDataSource,
) : OrderRepository {

    /**
     * Every request calls this anew instead of caching the token in a field, so each call sends
     * whatever AuthRepository.getToken returns at that moment.
     */
    fun getAuthToken(): String {
        return authRepository.getToken()
    }

    /**
     * Takes no arguments, so the token is the only input sent to the data source.
     */
    override suspend fun getLegacyHomeActiveOrder(): MFDFlow<MFDLegacyOrderResponse> {
        return orderRemoteDataSource.getLegacyHomeActiveOrders(getAuthToken())
            .let { result ->
                when {
                    // The branches are tested top to bottom and the first match wins, so a result
                    // that reports success is never examined for server or network errors.
                    result.isSuccess() -> {
                        val legacyEntity = result.takeData().data
                        // A successful response whose data field is null becomes an error with the
                        // default network error message, so callers never get a success without a
                        // legacy entity.
                        if (legacyEntity != null) {
                            MFDFlow.success(legacyEntity.asMFDLegacyOrderResponse())
                        } else {
                            MFDFlow.error(result.defaultNetworkError().takeMessage())
                        }
                    }
                    result.isServerError() -> {
                        // Server errors expose a plain message property, while network errors are
                        // read through takeMessage.
                        MFDFlow.error(result.takeServerError().message)
                    }
                    result.isNetworkError() -> {
                        MFDFlow.error(result.takeNetworkError().takeMessage())
                    }
                    else -> {
                        // Reached only when the result matches none of the three checks above, and
                        // it reuses the message from the null-data case.
                        MFDFlow.error(result.defaultNetworkError().takeMessage())
                    }
                }
            }
    }

    /**
     * The arguments are forwarded unchanged; no default is filled in at this layer.
     */
    override suspend fun getLegacyActiveScheduleOrders(
        pageNumber: Int,
        filter: String,
        sortBy: String,
        isDescending: Boolean,
    ): MFDFlow<MFDLegacyOrderResponse> {
        // Same result mapping as getLegacyHomeActiveOrder, and the token is placed before the
        // paging and sorting arguments.
        return orderRemoteDataSource.getLegacyActiveScheduleOrders(
            getAuthToken(),
            pageNumber,
            filter,
            sortBy,
            isDescending,
        ).let { result ->
            when {
                result.isSuccess() -> {
                    val legacyEntity = result.takeData().data
                    if (legacyEntity != null) {
                        MFDFlow.success(legacyEntity.asMFDLegacyOrderResponse())
                    } else {
                        MFDFlow.error(result.defaultNetworkError().takeMessage())
                    }
                }
                result.isServerError() -> {
                    MFDFlow.error(result.takeServerError().message)
                }
                result.isNetworkError() -> {
                    MFDFlow.error(result.takeNetworkError().takeMessage())
                }
                else -> {
                    MFDFlow.error(result.defaultNetworkError().takeMessage())
                }
            }
        }
    }

    override suspend fun getLegacyHistoryOrders(
        pageNumber: Int,
        filter: String,
        sortBy: String,
        isDescending: Boolean,
    ): MFDFlow<MFDLegacyOrderResponse> {
        // Differs from getLegacyActiveScheduleOrders only in the data source method called;
        // argument order and result mapping are identical.
        return orderRemoteDataSource.getLegacyHistoryOrders(
            getAuthToken(),
            pageNumber,
            filter,
            sortBy,
            isDescending,
        ).let { result ->
            when {
                result.isSuccess() -> {
                    val legacyEntity = result.takeData().data
                    if (legacyEntity != null) {
                        MFDFlow.success(legacyEntity.asMFDLegacyOrderResponse())
                    } else {
                        MFDFlow.error(result.defaultNetworkError().takeMessage())
                    }
                }
                result.isServerError() -> {
                    MFDFlow.error(result.takeServerError().message)
                }
                result.isNetworkError() -> {
                    MFDFlow.error(result.takeNetworkError().takeMessage())
                }
                else -> {
                    MFDFlow.error(result.defaultNetworkError().takeMessage())
                }
            }
        }
    }

    /**
     * Here isDescending is a String passed through unchanged, unlike the Boolean used by the legacy
     * list methods.
     */
    override suspend fun getOrders(
        pageNumber: Int,
        orderStates: String,
        filter: String,
        sortBy: String,
        isDescending: String,
    ): MFDFlow<MFDOrderResponse> {
        // orderStates is passed between pageNumber and filter, matching this method's own
        // parameter order.
        return orderRemoteDataSource.getOrders(
            getAuthToken(),
            pageNumber,
            orderStates,
            filter,
            sortBy,
            isDescending,
        ).let { result ->
            when {
                result.isSuccess() -> {
                    val orderResponseEntity = result.takeData().data
                    if (orderResponseEntity != null) {
                        // The non-legacy mapper is used here, which is why the flow carries
                        // MFDOrderResponse rather than the legacy type.
                        MFDFlow.success(orderResponseEntity.asMFDOrderResponse())
                    } else {
                        MFDFlow.error(result.defaultNetworkError().takeMessage())
                    }
                }
                result.isServerError() -> {
                    MFDFlow.error(result.takeServerError().message)
                }
                result.isNetworkError() -> {
                    MFDFlow.error(result.takeNetworkError().takeMessage())
                }
                else -> {
                    MFDFlow.error(result.defaultNetworkError().takeMessage())
                }
            }
        }
    }

    override suspend fun getShareTrip(
        referencedId: String,
        sourceProvider: Long,
    ): MFDFlow<String?> {
        return orderRemoteDataSource.getShareTrip(getAuthToken(), referencedId, sourceProvider)
            .let { result ->
                when {
                    result.isSuccess() -> {
                        // Unlike the list methods, there is no null check here, so a success may
                        // carry a null url, which the MFDFlow<String?> return type allows.
                        val url = result.takeData().url
                        MFDFlow.success(url)
                    }
                    result.isServerError() -> {
                        MFDFlow.error(result.takeServerError().message)
                    }
                    result.isNetworkError() -> {
                        MFDFlow.error(result.takeNetworkError().takeMessage())
                    }
                    else -> {
                        MFDFlow.error(result.defaultNetworkError().takeMessage())
                    }
                }
            }
    }
}
