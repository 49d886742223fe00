/*
 * Callable object wrapping a ResponseToken in a new GenerateTokenResp through setItem.
 */
package id.bluebird.chat.io.grpc

import grpc.Chatservice.ResponseToken

import id.bluebird.chat.io.grpc.model.GenerateTokenResp

internal object GenerateNewTokenMapper : (ResponseToken) -> GenerateTokenResp {
    override fun invoke(response: ResponseToken) = GenerateTokenResp().apply { setItem(response) }
}
