/*
 * Reads the call room id, chat room id and full name from a participants reply.
 */
package id.bluebird.chat.io.rest.model.responses

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys fall back to empty strings, while explicit JSON nulls stay null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ParticipantsResponse(
        @Json(name = "call_room_id") val callRoomId: String? = "",
        @Json(name = "chat_room_id") val chatRoomId: String? = "",
        @Json(name = "full_name") val fullName: String? = ""
)
