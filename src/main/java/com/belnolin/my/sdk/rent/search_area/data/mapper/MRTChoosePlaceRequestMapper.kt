/*
 * Turns a domain place-choice request into its transfer object, sending the type as its raw value
 * and mapping the inner place data.
 */
package com.belnolin.my.sdk.rent.search_area.data.mapper

import com.belnolin.my.sdk.place.common.data.mapper.toDto
import com.belnolin.my.sdk.rent.search_location.data.dto.MRTChoosePlaceRequestDto
import com.belnolin.my.sdk.rent.search_location.domain.model.MRTChoosePlaceRequest

internal fun MRTChoosePlaceRequest.toDto(): MRTChoosePlaceRequestDto {
    return MRTChoosePlaceRequestDto(
        sessionId = sessionId,
        type = type.value,
        place = place.data.toDto()
    )
}
