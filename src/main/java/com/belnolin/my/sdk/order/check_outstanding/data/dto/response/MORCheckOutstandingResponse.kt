/*
 * Serializable wrapper for the check-outstanding response body, whose data field may be null.
 */
package com.belnolin.my.sdk.order.check_outstanding.data.dto.response

import com.belnolin.my.sdk.order.check_outstanding.data.dto.MORCheckOutstandingDto

import kotlinx.serialization.Serializable

@Serializable
data class MORCheckOutstandingResponse(
    val data: MORCheckOutstandingDto?,
)
