/*
 * Serializable response that wraps an optional data object, which may carry a session id.
 */
package com.belnolin.my.sdk.rent.search_location.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTChoosePlaceResponse(
    val data: Result? = null,
) {
    /**
     * The null defaults let decoding succeed when data or session_id is missing from the input.
     */
    @Serializable
    data class Result(
        @SerialName("session_id")
        val sessionId: String? = null,
    )
}
