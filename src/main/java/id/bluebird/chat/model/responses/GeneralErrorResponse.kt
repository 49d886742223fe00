/*
 * Moshi-decoded error body; absent keys leave error and message null and details an empty list.
 */
package id.bluebird.chat.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralErrorResponse(

    @Json(name = "error")
    val error: String? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "details")
    val details: List<Any> = emptyList()

)
