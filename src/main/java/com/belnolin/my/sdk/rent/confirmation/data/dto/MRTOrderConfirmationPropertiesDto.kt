/*
 * Serializable payload carrying a required session id and an optional list of promotion
 * parameters, read from the "session_id" and "promotion_parameters" keys. Equality, hashing and
 * the string form compare and print both fields by value, so two decoded payloads with the same
 * content are interchangeable as map keys or in sets.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class MRTOrderConfirmationPropertiesDto internal constructor(
    @SerialName(value = "session_id")
    public val sessionId: String,
    @SerialName(value = "promotion_parameters")
    public val promotionParameters: List<MRTOrderConfirmationPromotionParameterDisplayDto>? = null
) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is-check keeps equality symmetric.
        if (other == null || this::class != other::class) return false

        other as MRTOrderConfirmationPropertiesDto

        if (sessionId != other.sessionId) return false
        // List equality is element by element, so the element type's equals decides the result.
        if (promotionParameters != other.promotionParameters) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = sessionId.hashCode()
        // An absent list hashes as 0, matching equals, which treats two null lists as equal.
        result = 31 * result + (promotionParameters?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "MRTOrderConfirmationPropertiesDto(sessionId=$sessionId, " +
                "promotionParameters=$promotionParameters)"
    }
}
