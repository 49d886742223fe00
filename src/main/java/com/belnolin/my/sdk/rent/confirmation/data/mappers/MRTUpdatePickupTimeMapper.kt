/*
 * Converts pickup-time update requests into the wire DTO and reduces the response to a domain
 * result holding only its session id.
 */
package com.belnolin.my.sdk.rent.confirmation.data.mappers

import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTUpdatePickupTimeRequestDto
import com.belnolin.my.sdk.rent.confirmation.data.dto.MRTUpdatePickupTimeResponseDto
import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTUpdatePickupTimeResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTUpdatePickupTimeRequest

internal fun MRTUpdatePickupTimeRequest.toDto(): MRTUpdatePickupTimeRequestDto {
    // Arguments are positional, so their order must match the DTO constructor: session id, date,
    // then time.
    return MRTUpdatePickupTimeRequestDto(
        this.sessionId,
        this.date,
        this.time
    )
}

internal fun MRTUpdatePickupTimeResponseDto.toDomain(): MRTUpdatePickupTimeResult {
    return MRTUpdatePickupTimeResult(
        sessionId = this.data.sessionId
    )
}
