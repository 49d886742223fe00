/*
 * Implements the order repository by fetching an auth token, calling the remote data source and
 * folding each RemoteResponse into an MFDFlow success or error. Each method fetches the token
 * before its request, checks success first and ends with a fallback error. Error shapes differ per
 * method: the screen and confirmation calls return MFDServerError objects, the submit call returns
 * plain messages and the features call returns false.
 */
package com.belnolin.my.sdk.ride.order.data.repository

import com.belnolin.my.sdk.business.enums.MBBProductType
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationSubmitRequestDto
import com.belnolin.my.sdk.ride.order.data.mapper.toDomain
import com.belnolin.my.sdk.ride.order.data.mapper.toDto
import com.belnolin.my.sdk.ride.order.data.remote.OrderRemoteDataSource
import com.belnolin.my.sdk.ride.order.domain.model.ChangeDestinationConfirmation
import com.belnolin.my.sdk.ride.order.domain.model.ChangeDestinationConfirmationRequest
import com.belnolin.my.sdk.ride.order.domain.model.EnableFeatureData
import com.belnolin.my.sdk.ride.order.domain.repository.OrderRepository
import com.belnolin.my.sdk.ride.order.presentation.sdui.CancelOrderConfirmationComponentModel
import com.belnolin.my.sdk.ride.order.presentation.sdui.toModel
import com.belnolin.my.sdk.sdui.model.MSDScreenType
import com.belnolin.my.sdk.sdui.model.structural.ScreenModel

internal class OrderRepositoryImpl(
    private val authRepository: AuthRepository,
    private val remoteDataSource: OrderRemoteDataSource,
) : OrderRepository {

    /**
     * Builds a ScreenModel from the screen DTO, converting the container type through
     * MSDScreenType.from and the components through toModel.
     */
    override suspend fun getCancelOrderConfirmationScreen(
        orderId: Long,
    ): MFDFlow<ScreenModel<CancelOrderConfirmationComponentModel>> {
        // The token is fetched on every call; this class keeps no cached token.
        val response = remoteDataSource.getCancellationFee(
            token = authRepository.getToken(),
            orderId = orderId
        )

        // Built up front so that both a success with null data and an unrecognised response fall
        // back to the same generic error.
        val defaultError = MFDServerError(
            title = "Terjadi Kesalahan",
            message = response.defaultNetworkError().takeMessage(),
        )

        if (response.isSuccess()) {
            return response
                .takeData()
                .data
                ?.let { dataDto ->
                    ScreenModel(
                        screenId = dataDto.screenId,
                        containerType = MSDScreenType.from(dataDto.containerType),
                        components = dataDto.components.toModel(),
                    )
                }?.let { screenModel ->
                    MFDFlow.success(screenModel)
                } ?: MFDFlow.error(defaultError)
        }

        // Server errors keep the server's own details by converting them with asMFDServerError
        // instead of using the default error.
        if (response.isServerError()) {
            return MFDFlow.error(
                response.takeServerError().asMFDServerError()
            )
        }

        return MFDFlow.error(defaultError)
    }

    /**
     * Only success is distinguished here: server and network failures alike come back as
     * MFDFlow.error(false), carrying no message.
     */
    override suspend fun getEnabledFeatures(
        orderId: Long,
        type: MBBProductType,
    ): MFDFlow<List<EnableFeatureData>> {
        val response = remoteDataSource.getEnabledFeatures(
            token = authRepository.getToken(),
            orderId = orderId,
            productTypeCode = type.code,
        )

        if (response.isSuccess()) {
            return MFDFlow.success(response.takeData().data.toDomain())
        }

        return MFDFlow.error(false)
    }

    /**
     * Unlike the screen call, a network error gets its own title and the transport's message; a
     * null payload on success and any other response use the generic title with the default
     * network error message.
     */
    override suspend fun changeDestinationConfirmation(
        request: ChangeDestinationConfirmationRequest,
    ): MFDFlow<ChangeDestinationConfirmation> {
        val response = remoteDataSource.changeDestinationConfirmation(
            token = authRepository.getToken(),
            request = request.toDto(),
        )

        return when {
            response.isSuccess() -> {
                val data = response.takeData().data
                if (data != null) {
                    MFDFlow.success(data.toDomain())
                } else {
                    MFDFlow.error(
                        MFDServerError(
                            title = "Terjadi Kesalahan",
                            message = response.defaultNetworkError().takeMessage(),
                        )
                    )
                }
            }

            response.isServerError() -> {
                MFDFlow.error(response.takeServerError().asMFDServerError())
            }

            response.isNetworkError() -> {
                MFDFlow.error(
                    MFDServerError(
                        title = "Koneksi Bermasalah",
                        message = response.takeNetworkError().takeMessage(),
                    )
                )
            }

            else -> {
                MFDFlow.error(
                    MFDServerError(
                        title = "Terjadi Kesalahan",
                        message = response.defaultNetworkError().takeMessage(),
                    )
                )
            }
        }
    }

    /**
     * The request carries only the order id and product type code; a success counts only when the
     * payload's success field is true, otherwise a null payload or a false flag yields an error
     * with the default message.
     */
    override suspend fun changeDestinationSubmit(
        orderId: Long,
        type: MBBProductType,
    ): MFDFlow<Boolean> {
        val response = remoteDataSource.changeDestinationSubmit(
            token = authRepository.getToken(),
            request = ChangeDestinationSubmitRequestDto(
                orderId = orderId,
                productType = type.code,
            ),
        )

        return when {
            response.isSuccess() -> {
                if (response.takeData().data?.success == true) {
                    MFDFlow.success(true)
                } else {
                    MFDFlow.error(response.defaultNetworkError().takeMessage())
                }
            }

            // Errors here carry the bare message rather than an MFDServerError with a title.
            response.isServerError() -> MFDFlow.error(response.takeServerError().message)
            response.isNetworkError() -> MFDFlow.error(response.takeNetworkError().takeMessage())
            else -> MFDFlow.error(response.defaultNetworkError().takeMessage())
        }
    }
}
