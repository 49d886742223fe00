/*
 * Carries a session id with the new pickup date and time, as plain strings without Parcel support.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model.request

data class MRTUpdatePickupTimeRequest(
    val sessionId: String,
    val date: String,
    val time: String
)
