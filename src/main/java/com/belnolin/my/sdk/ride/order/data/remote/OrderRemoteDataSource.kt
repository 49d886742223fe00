/*
 * Declares the network calls behind the order repository: each suspends, takes the auth token as
 * an argument and returns a RemoteResponse wrapping a DataEntity around its payload, leaving token
 * lookup and mapping to the caller.
 */
package com.belnolin.my.sdk.ride.order.data.remote

import com.belnolin.my.sdk.foundation.data.common.DataEntity
import com.belnolin.my.sdk.foundation.data.common.response.RemoteResponse
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationConfirmationDto
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationConfirmationRequestDto
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationSubmitRequestDto
import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationSubmitResponseDto
import com.belnolin.my.sdk.ride.order.data.dto.EnableFeatureDataDto
import com.belnolin.my.sdk.ride.order.presentation.sdui.CancelOrderConfirmationComponentDto
import com.belnolin.my.sdk.sdui.dto.structural.ScreenDto

internal interface OrderRemoteDataSource {

    /**
     * Despite its name, the payload is a server-driven screen of cancel-order confirmation
     * components, which the repository maps into a ScreenModel.
     */
    suspend fun getCancellationFee(
        token: String,
        orderId: Long,
    ): RemoteResponse<DataEntity<ScreenDto<CancelOrderConfirmationComponentDto>>>

    /**
     * The list inside the DataEntity is nullable; the repository's mapper turns null into an empty
     * list.
     */
    suspend fun getEnabledFeatures(
        token: String,
        orderId: Long,
        productTypeCode: String,
    ): RemoteResponse<DataEntity<List<EnableFeatureDataDto>?>>

    suspend fun changeDestinationConfirmation(
        token: String,
        request: ChangeDestinationConfirmationRequestDto,
    ): RemoteResponse<DataEntity<ChangeDestinationConfirmationDto>>

    suspend fun changeDestinationSubmit(
        token: String,
        request: ChangeDestinationSubmitRequestDto,
    ): RemoteResponse<DataEntity<ChangeDestinationSubmitResponseDto>>
}
