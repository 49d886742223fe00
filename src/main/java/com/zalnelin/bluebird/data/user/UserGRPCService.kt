/*
 * Asks the failover OTP gRPC service about a phone number using the channel inherited from
 * GRPCService. getOtpState builds the request with getOtpStateRequest and creates a new
 * asynchronous stub on every call. It returns at once, and the result or error reaches the given
 * StreamObserver later.
 */
package com.zalnelin.bluebird.data.user

import com.zalnelin.bluebird.utils.GRPCService

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver

import protobuf.FailoverOTPInfoServiceGrpc
import protobuf.Otp.GetFailoverOTPInfoRequest
import protobuf.Otp.GetFailoverOTPInfoResponse

class UserGRPCService(managedChannel: ManagedChannel) : GRPCService(managedChannel) {
    fun getOtpState(phoneNumber: String, streamObserver: StreamObserver<GetFailoverOTPInfoResponse>) {
        FailoverOTPInfoServiceGrpc
            .newStub(managedChannel)
            .getFailoverOTPInfo(getOtpStateRequest(phoneNumber), streamObserver)
    }

    /**
     * The request carries only the phone number, so the server's answer depends on that field
     * alone.
     */
    fun getOtpStateRequest(phoneNumber: String): GetFailoverOTPInfoRequest {
        return GetFailoverOTPInfoRequest.newBuilder()
            .setPhoneNumber(phoneNumber)
            .build()
    }
}
