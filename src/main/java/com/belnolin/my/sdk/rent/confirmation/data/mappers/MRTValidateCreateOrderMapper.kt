/*
 * Maps create-order validation requests to their DTO and flattens the nested response into a flat
 * domain result.
 */
package com.belnolin.my.sdk.rent.confirmation.data.mappers

import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTValidateCreateOrderResponse
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTValidateCreateOrderResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTValidateCreateOrderRequest

internal fun MRTValidateCreateOrderRequest.toDto(): MRTValidateCreateOrderRequestDto {
    return MRTValidateCreateOrderRequestDto(
        sessionId = sessionId,
        driverNotes = driverNotes,
        tripPurpose = tripPurpose
    )
}

internal fun MRTValidateCreateOrderResponse.toDomain(): MRTValidateCreateOrderResult {
    // The session id is read through data.properties with no null checks, while the image URL
    // comes from the optional display block and is null whenever display is absent.
    return MRTValidateCreateOrderResult(
        sessionId = this.data.properties.sessionId,
        imageUrl = this.data.display?.createOrderImage
    )
}
