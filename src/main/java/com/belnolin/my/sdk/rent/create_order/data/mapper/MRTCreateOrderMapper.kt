/*
 * Converts between domain and wire models for order creation: outgoing requests carry only the
 * session id, and responses are flattened from data.properties into a domain result.
 */
package com.belnolin.my.sdk.rent.create_order.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderRequestDto
import com.belnolin.my.sdk.rent.create_order.data.dto.MRTCreateOrderResponse
import com.belnolin.my.sdk.rent.create_order.domain.model.MRTCreateOrderResult
import com.belnolin.my.sdk.rent.create_order.domain.model.request.MRTCreateOrderRequest

internal fun MRTCreateOrderRequest.toDto(): MRTCreateOrderRequestDto =
    MRTCreateOrderRequestDto(
        sessionId = sessionId
    )

/**
 * A missing booking id or product type becomes an empty string, so callers always receive non-null
 * strings.
 */
internal fun MRTCreateOrderResponse.toDomain(): MRTCreateOrderResult =
    MRTCreateOrderResult(
        orderBookingId = data.properties.orderBookingId ?: "",
        orderId = data.properties.orderId.orZero(),
        productType = data.properties.productType ?: ""
    )
