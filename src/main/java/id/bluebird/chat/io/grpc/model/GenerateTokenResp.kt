/*
 * Wraps a gRPC token response as a Token; before setItem runs, token holds all-null fields.
 */
package id.bluebird.chat.io.grpc.model

import grpc.Chatservice.ResponseToken

class GenerateTokenResp {
    var token: Token = Token()

    fun setItem(generateTokenResponse: ResponseToken) {
        token = Token(
            token = generateTokenResponse.accessToken,
            refreshToken = generateTokenResponse.refreshToken,
            expiredIn = generateTokenResponse.expiresIn.toString()
        )
    }
}
