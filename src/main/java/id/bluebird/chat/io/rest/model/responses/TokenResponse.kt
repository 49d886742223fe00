/*
 * Carries the access and refresh tokens and their expiry values, all read as strings from the
 * token reply.
 */
package id.bluebird.chat.io.rest.model.responses

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Expiry values stay strings, and absent keys give empty strings rather than null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "access_token") val accessToken: String? = "",
    @Json(name = "expires_in") val expiresIn: String? = "",
    @Json(name = "refresh_expires_in") val refreshExpiresIn: String? = "",
    @Json(name = "refresh_token") val refreshToken: String? = ""
)
