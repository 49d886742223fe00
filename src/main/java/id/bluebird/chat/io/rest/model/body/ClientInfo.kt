/*
 * Client id and secret for a REST body; both default to empty text and use snake_case JSON keys.
 */
package id.bluebird.chat.io.rest.model.body

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ClientInfo(
    @Json(name = "client_id")
    val clientId: String = "",

    @Json(name = "client_secret")
    val clientSecret: String = ""
)
