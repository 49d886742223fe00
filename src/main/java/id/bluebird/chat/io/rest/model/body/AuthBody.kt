/*
 * REST request body with user id, tinode_id and full name, serialized by a Moshi-generated adapter
 * under snake_case keys.
 */
package id.bluebird.chat.io.rest.model.body

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AuthBody(
    @Json(name = "user_id")
    val userId: String,

    @Json(name = "tinode_id")
    val tinodeId: String,

    @Json(name = "full_name")
    val fullName: String
)
