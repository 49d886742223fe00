/*
 * Moshi-decoded state message; with no default, a missing state_message fails decoding.
 */
package id.bluebird.chat.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralResponse(
        @Json(name = "state_message")
        val stateMessage: String,
)
