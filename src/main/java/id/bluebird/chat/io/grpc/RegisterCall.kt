/*
 * Makes the Register unary call to grpc.ChatService and returns the n_2<RegisterResponse> from
 * ClientCalls.c. invoke works in two steps. First it gets the descriptor from static slot a_2.a,
 * building and storing it under a lock on a_2's class the first time. Then it pairs
 * futureStubResult.a.e(descriptor, futureStubResult.b) with the fixed request.
 */
package id.bluebird.chat.io.grpc

import com.google.common.util.concurrent.n_2
import com.google.protobuf.c0_2

import grpc.Chatservice.RegisterRequest
import grpc.Chatservice.RegisterResponse

import il.b_2

import io.grpc.MethodDescriptor
import io.grpc.d_2
import io.grpc.stub.ClientCalls

import ok.a_2

internal class RegisterCall(private val request: RegisterRequest) :
    (a_2.a_3) -> n_2<RegisterResponse> {

    override fun invoke(futureStubResult: a_2.a_3): n_2<RegisterResponse> {
        val channel: d_2 = futureStubResult.a
        // Unlocked read: once a_2.a is set, later calls skip the lock entirely.
        var method = a_2.a
        // Builds the unary method descriptor once and caches it on the stub class
        if (method == null) {
            synchronized(a_2::class.java) {
                method = a_2.a
                if (method == null) {
                    val builder = MethodDescriptor.b<RegisterRequest, RegisterResponse>()
                    builder.c = MethodDescriptor.MethodType.UNARY
                    builder.d = MethodDescriptor.a("grpc.ChatService", "Register")
                    builder.e = true
                    val defaultRequest = RegisterRequest.getDefaultInstance()
                    val registry: c0_2 = b_2.a
                    builder.a = b_2.a_2(defaultRequest)
                    val defaultResponse = RegisterResponse.getDefaultInstance()
                    builder.b = b_2.a_2(defaultResponse)
                    method = builder.a()
                    // Stored only after builder.a() returns, so later calls and waiting threads
                    // reuse this instance.
                    a_2.a = method
                }
            }
        }
        return ClientCalls.c(channel.e(method, futureStubResult.b), request)
    }
}
