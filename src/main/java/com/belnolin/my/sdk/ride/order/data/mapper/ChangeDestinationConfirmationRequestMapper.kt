/*
 * Builds the wire request for a change-destination confirmation from the domain request, copying
 * the order, current position and new drop-off fields directly and sending the product type as its
 * code.
 */
package com.belnolin.my.sdk.ride.order.data.mapper

import com.belnolin.my.sdk.ride.order.data.dto.ChangeDestinationConfirmationRequestDto
import com.belnolin.my.sdk.ride.order.domain.model.ChangeDestinationConfirmationRequest

internal fun ChangeDestinationConfirmationRequest.toDto(): ChangeDestinationConfirmationRequestDto =
    ChangeDestinationConfirmationRequestDto(
        orderId = orderId,
        productType = productType.code,
        currentLatitude = currentLatitude,
        currentLongitude = currentLongitude,
        newDropOffAddress = newDropOffAddress,
        newDropOffLatitude = newDropOffLatitude,
        newDropOffLongitude = newDropOffLongitude,
    )
