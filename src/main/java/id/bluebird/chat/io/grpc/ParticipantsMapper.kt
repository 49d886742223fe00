/*
 * Callable object building a ParticipantsResp from a GetParticipantsResponse by handing it to
 * setItem.
 */
package id.bluebird.chat.io.grpc

import grpc.Chatservice.GetParticipantsResponse

import id.bluebird.chat.io.grpc.model.ParticipantsResp

internal object ParticipantsMapper : (GetParticipantsResponse) -> ParticipantsResp {
    override fun invoke(response: GetParticipantsResponse) =
        ParticipantsResp().apply { setItem(response) }
}
