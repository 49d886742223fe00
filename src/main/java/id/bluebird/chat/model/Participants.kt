/*
 * Chat and call room participant data with Gson snake_case names and Java serialization; every
 * field has a default, so Participants() gives an empty value.
 */
package id.bluebird.chat.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import id.bluebird.chat.model.responses.PartnerResponse

@Keep
class Participants(
    @SerializedName("call_room_id") val callRoomId: String = "",
    @SerializedName("chat_room_id") val chatRoomId: String = "",
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("enable_voip") val enableVoip: Boolean = false,
    @SerializedName("partner") val partner: PartnerResponse? = null
) : Serializable
