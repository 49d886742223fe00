/*
 * Moshi-decoded participant record: call and chat room ids, full name, a VoIP flag and nested
 * partner data.
 */
package id.bluebird.chat.model.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys fall back to empty strings, false and a null partner.
 */
@JsonClass(generateAdapter = true)
data class ParticipantsResponse (
    @Json(name = "call_room_id")
    val callRoomId: String? = "",

    @Json(name = "chat_room_id")
    val chatRoomId: String? = "",

    @Json(name = "full_name")
    val fullName: String? = "",

    @Json(name = "enable_voip")
    val enableVoip: Boolean? = false,

    @Json(name = "partner")
    val partner: PartnerResponse? = null
)
