package com.belnolin.my.sdk.rent.form_hourly.domain.models

/**
 * The preorder session and the chosen duration, sent to the update-duration endpoint.
 */
data class MRTUpdateDurationRequest(
    val sessionId: String,
    val durationId: String,
)
