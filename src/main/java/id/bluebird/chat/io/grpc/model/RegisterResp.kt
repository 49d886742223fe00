/*
 * Holds the state message returned by a gRPC register response.
 */
package id.bluebird.chat.io.grpc.model

import grpc.Chatservice.RegisterResponse

class RegisterResp {
    var message: String = ""

    fun setItem(registerResponse: RegisterResponse) {
        message = registerResponse.stateMessage
    }
}
