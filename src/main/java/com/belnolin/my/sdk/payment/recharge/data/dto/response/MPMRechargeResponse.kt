/*
 * Wraps a recharge result in a data field that may be null.
 */
package com.belnolin.my.sdk.payment.recharge.data.dto.response

import com.belnolin.my.sdk.payment.recharge.data.dto.MPMRechargeDto
import kotlinx.serialization.Serializable

@Serializable
data class MPMRechargeResponse(
    val data: MPMRechargeDto?,
)
