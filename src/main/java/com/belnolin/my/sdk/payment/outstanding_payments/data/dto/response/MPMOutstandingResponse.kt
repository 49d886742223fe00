package com.belnolin.my.sdk.payment.outstanding_payments.data.dto.response

import com.belnolin.my.sdk.payment.outstanding_payments.data.dto.MPMOutstandingDto
import kotlinx.serialization.Serializable

/**
 * Both the list and each entry in it may be null.
 */
@Serializable
internal data class MPMOutstandingResponse(
    val data: List<MPMOutstandingDto?>?,
)
