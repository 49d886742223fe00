/*
 * Moshi-decoded quick message entry with id, two name variants, description, status and type, each
 * a nullable string.
 */
package id.bluebird.chat.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys absent from the JSON default to empty strings, while explicit JSON nulls stay null.
 */
@JsonClass(generateAdapter = true)
data class QuickMessageResponse(
    @Json(name = "id")
    val id: String? = "",

    @Json(name = "name_id")
    val nameId: String? = "",

    @Json(name = "name_en")
    val nameEn: String? = "",

    @Json(name = "description")
    val description: String? = "",

    @Json(name = "status")
    val status: String? = "",

    @Json(name = "type")
    val type: String? = ""
)
