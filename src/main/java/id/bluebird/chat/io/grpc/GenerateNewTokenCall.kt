/*
 * Sends one GenerateToken request to grpc.ChatService as a unary call. The class is a function of
 * a_2.a_3: invoke takes the method descriptor from static slot a_2.d, building and storing it on
 * first use, then passes futureStubResult.a.e(descriptor, futureStubResult.b) with the request to
 * ClientCalls.c and returns its n_2<ResponseToken>. Sibling call classes use slots a, b and c, so
 * each class must keep to its own slot.
 */
package id.bluebird.chat.io.grpc

import com.google.common.util.concurrent.n_2
import com.google.protobuf.c0_2

import grpc.Chatservice.GenerateTokenRequest
import grpc.Chatservice.ResponseToken

import il.b_2

import io.grpc.MethodDescriptor
import io.grpc.d_2
import io.grpc.stub.ClientCalls

import ok.a_2

internal class GenerateNewTokenCall(private val request: GenerateTokenRequest) :
    (a_2.a_3) -> n_2<ResponseToken> {

    override fun invoke(futureStubResult: a_2.a_3): n_2<ResponseToken> {
        val channel: d_2 = futureStubResult.a
        var method = a_2.d
        // Builds the unary method descriptor once and caches it on the stub class
        if (method == null) {
            synchronized(a_2::class.java) {
                // Re-read under the lock, since another thread may have stored the descriptor
                // while this one waited.
                method = a_2.d
                if (method == null) {
                    val builder = MethodDescriptor.b<GenerateTokenRequest, ResponseToken>()
                    builder.c = MethodDescriptor.MethodType.UNARY
                    builder.d = MethodDescriptor.a("grpc.ChatService", "GenerateToken")
                    builder.e = true
                    val defaultRequest = GenerateTokenRequest.getDefaultInstance()
                    val registry: c0_2 = b_2.a
                    builder.a = b_2.a_2(defaultRequest)
                    val defaultResponse = ResponseToken.getDefaultInstance()
                    builder.b = b_2.a_2(defaultResponse)
                    method = builder.a()
                    a_2.d = method
                }
            }
        }
        return ClientCalls.c(channel.e(method, futureStubResult.b), request)
    }
}
