/*
 * Issues the live bus-tracking call over a shared gRPC channel. Each call builds a fresh
 * asynchronous stub that carries the caller's token as call credentials, and every result or error
 * goes to the supplied StreamObserver instead of being returned.
 */
package com.zalnelin.bluebird.data.schoolbus

import com.zalnelin.bluebird.utils.GRPCCredentials
import com.zalnelin.bluebird.utils.GRPCService
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import protobuf.Schoolbus
import protobuf.SchoolBusServiceGrpc

class SchoolBusGRPCService(managedChannel: ManagedChannel): GRPCService(managedChannel){

    fun getSBSOrderState(token: String, orderId: Long, streamObserver: StreamObserver<Schoolbus.GetBusLiveTrackingStatusResponse>){
        val requestState  = getBusLiveTrackingStatusRequest(orderId)
        // A new stub is built on every call, so each request carries the token it was given.
        val stub = SchoolBusServiceGrpc.newStub(managedChannel)
                .withCallCredentials(GRPCCredentials(token))
        stub.getBusLiveTrackingStatus(requestState, streamObserver)
    }

    /**
     * The order id is written into the request's memberId field.
     */
    fun getBusLiveTrackingStatusRequest(orderId: Long): Schoolbus.GetBusLiveTrackingStatusRequest =
            Schoolbus.GetBusLiveTrackingStatusRequest.newBuilder()
                    .setMemberId(orderId)
                    .build()
}
