/*
 * Moshi wrapper for a data list of T; an absent key yields an empty list.
 */
package id.bluebird.chat.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralListResponse<T>(
        @Json(name = "data")
        val data: List<T>? = emptyList()

)
