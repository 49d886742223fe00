/*
 * Sends a SaveDeviceTokenRequest through the SaveDeviceToken unary method of grpc.ChatService.
 * invoke reuses the descriptor in static slot a_2.c, building it once under a lock on a_2's class.
 * It then hands futureStubResult.a.e(descriptor, futureStubResult.b) and the request to
 * ClientCalls.c. Its SaveDeviceTokenResponse type is the input DeviceTokenMapper takes.
 */
package id.bluebird.chat.io.grpc

import com.google.common.util.concurrent.n_2
import com.google.protobuf.c0_2

import grpc.Chatservice.SaveDeviceTokenRequest
import grpc.Chatservice.SaveDeviceTokenResponse

import il.b_2

import io.grpc.MethodDescriptor
import io.grpc.d_2
import io.grpc.stub.ClientCalls

import ok.a_2

internal class SaveDeviceTokenCall(private val request: SaveDeviceTokenRequest) :
    (a_2.a_3) -> n_2<SaveDeviceTokenResponse> {

    override fun invoke(futureStubResult: a_2.a_3): n_2<SaveDeviceTokenResponse> {
        val channel: d_2 = futureStubResult.a
        var method = a_2.c
        // Builds the unary method descriptor once and caches it on the stub class
        if (method == null) {
            synchronized(a_2::class.java) {
                method = a_2.c
                if (method == null) {
                    val builder = MethodDescriptor.b<SaveDeviceTokenRequest, SaveDeviceTokenResponse>()
                    builder.c = MethodDescriptor.MethodType.UNARY
                    builder.d = MethodDescriptor.a("grpc.ChatService", "SaveDeviceToken")
                    builder.e = true
                    val defaultRequest = SaveDeviceTokenRequest.getDefaultInstance()
                    val registry: c0_2 = b_2.a
                    // Request and response default instances each go through b_2.a_2, filling
                    // builder fields a and b.
                    builder.a = b_2.a_2(defaultRequest)
                    val defaultResponse = SaveDeviceTokenResponse.getDefaultInstance()
                    builder.b = b_2.a_2(defaultResponse)
                    method = builder.a()
                    a_2.c = method
                }
            }
        }
        // The same request object is sent on every invoke of this instance.
        return ClientCalls.c(channel.e(method, futureStubResult.b), request)
    }
}
