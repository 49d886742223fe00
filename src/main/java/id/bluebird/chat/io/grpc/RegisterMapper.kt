/*
 * Callable object wrapping a RegisterResponse in a new RegisterResp via setItem.
 */
package id.bluebird.chat.io.grpc

import grpc.Chatservice.RegisterResponse

import id.bluebird.chat.io.grpc.model.RegisterResp

internal object RegisterMapper : (RegisterResponse) -> RegisterResp {
    override fun invoke(response: RegisterResponse) = RegisterResp().apply { setItem(response) }
}
