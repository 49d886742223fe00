/*
 * Holds the deserialized end-time reply; the outer data object and its estimate_end_time_text
 * value both default to null when absent.
 */
package com.belnolin.my.sdk.rent.common.data.dto.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTEndTimeResponse(
    val data: MRTEndTimeDataDto? = null
) {
    @Serializable
    data class MRTEndTimeDataDto(
        @SerialName("estimate_end_time_text")
        val endtime: String? = null
    )
}
