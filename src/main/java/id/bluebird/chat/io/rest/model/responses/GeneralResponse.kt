/*
 * Holds the single state_message text of a JSON reply, parsed by a Moshi-generated adapter.
 */
package id.bluebird.chat.io.rest.model.responses

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GeneralResponse(@Json(name = "state_message") val stateMessage: String)
