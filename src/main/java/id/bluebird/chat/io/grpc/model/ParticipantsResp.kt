/*
 * Builds a Participants from a gRPC participants response, keeping only the two room ids and the
 * full name.
 */
package id.bluebird.chat.io.grpc.model

import id.bluebird.chat.model.Participants

import grpc.Chatservice.GetParticipantsResponse

class ParticipantsResp {
    var participants: Participants = Participants()

    fun setItem(getParticipantsResponse: GetParticipantsResponse) {
        val chatRoomId: String = getParticipantsResponse.chatRoomId
        val callRoomId: String = getParticipantsResponse.callRoomId
        val fullName: String = getParticipantsResponse.fullName

        // enableVoip and partner are not set here, so they stay false and null.
        participants = Participants(
            callRoomId = callRoomId,
            chatRoomId = chatRoomId,
            fullName = fullName
        )
    }
}
