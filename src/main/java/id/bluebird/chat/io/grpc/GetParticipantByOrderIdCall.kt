/*
 * Issues the GetParticipants unary call on grpc.ChatService. Its invoke reads the descriptor
 * cached in static slot a_2.b; when that is null it builds one typed GetParticipantsRequest to
 * GetParticipantsResponse and stores it. Only then does it call ClientCalls.c with
 * futureStubResult.a.e(descriptor, futureStubResult.b) and the request.
 */
package id.bluebird.chat.io.grpc

import com.google.common.util.concurrent.n_2
import com.google.protobuf.c0_2

import grpc.Chatservice.GetParticipantsRequest
import grpc.Chatservice.GetParticipantsResponse

import il.b_2

import io.grpc.MethodDescriptor
import io.grpc.d_2
import io.grpc.stub.ClientCalls

import ok.a_2

/**
 * The request is fixed at construction, so every invoke of one instance sends that same
 * GetParticipantsRequest.
 */
internal class GetParticipantByOrderIdCall(private val request: GetParticipantsRequest) :
    (a_2.a_3) -> n_2<GetParticipantsResponse> {

    override fun invoke(futureStubResult: a_2.a_3): n_2<GetParticipantsResponse> {
        val channel: d_2 = futureStubResult.a
        var method = a_2.b
        // Builds the unary method descriptor once and caches it on the stub class
        if (method == null) {
            synchronized(a_2::class.java) {
                method = a_2.b
                // Still null under the lock means no other thread built it, so a_2.b is written
                // only once.
                if (method == null) {
                    val builder = MethodDescriptor.b<GetParticipantsRequest, GetParticipantsResponse>()
                    builder.c = MethodDescriptor.MethodType.UNARY
                    builder.d = MethodDescriptor.a("grpc.ChatService", "GetParticipants")
                    builder.e = true
                    val defaultRequest = GetParticipantsRequest.getDefaultInstance()
                    val registry: c0_2 = b_2.a
                    builder.a = b_2.a_2(defaultRequest)
                    val defaultResponse = GetParticipantsResponse.getDefaultInstance()
                    builder.b = b_2.a_2(defaultResponse)
                    method = builder.a()
                    a_2.b = method
                }
            }
        }
        return ClientCalls.c(channel.e(method, futureStubResult.b), request)
    }
}
