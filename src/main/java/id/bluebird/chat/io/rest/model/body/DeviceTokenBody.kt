/*
 * Device token request body with snake_case JSON keys.
 */
package id.bluebird.chat.io.rest.model.body

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Fields are nullable yet default to empty text or 0; a missing key gives the default, an explicit
 * null gives null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DeviceTokenBody(
    @Json(name = "client_id")
    val clientId: String? = "",

    @Json(name = "notif_pipeline")
    val notifPipeline: String? = "",

    @Json(name = "platform")
    val platform: Int? = 0,

    @Json(name = "recipient_id")
    val recipientId: String? = "",

    @Json(name = "token")
    val token: String? = ""
)
