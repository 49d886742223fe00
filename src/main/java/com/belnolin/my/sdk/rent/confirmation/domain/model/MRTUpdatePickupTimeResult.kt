package com.belnolin.my.sdk.rent.confirmation.domain.model

/**
 * The preorder session that the server returns after the pickup time is changed.
 */
data class MRTUpdatePickupTimeResult(
    val sessionId: String,
)
