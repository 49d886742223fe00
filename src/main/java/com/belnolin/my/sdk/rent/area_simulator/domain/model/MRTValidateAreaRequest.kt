/*
 * Pairs a session id with a place for area validation, with hand-written equality, hashing and
 * text form based on both fields.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.model

import com.belnolin.my.sdk.place.common.domain.model.MPLData

/**
 * Request model for MRT area validation
 */
class MRTValidateAreaRequest(
    val sessionId: String,
    val place: MPLData
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MRTValidateAreaRequest) return false

        if (sessionId != other.sessionId) return false
        if (place != other.place) return false

        return true
    }

    override fun hashCode(): Int {
        // Multiplies the session id hash by 31 and adds the place hash, using the same two fields
        // that equals compares.
        return sessionId.hashCode() * 31 + place.hashCode()
    }

    override fun toString(): String = "MRTValidateAreaRequest(sessionId=$sessionId, place=$place)"
}
