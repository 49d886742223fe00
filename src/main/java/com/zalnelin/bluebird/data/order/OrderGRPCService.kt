/*
 * Starts asynchronous gRPC calls over the channel that comes from GRPCService. One call asks for
 * an order's changes and the other asks for an event keyed by event type and order id. Each call
 * builds a new stub, attaches the user token through GRPCCredentials, and gives the caller's
 * StreamObserver to the stub. Responses, errors and completion therefore reach that observer and
 * are not returned.
 */
package com.zalnelin.bluebird.data.order

import com.zalnelin.bluebird.proto.OrderChangesRequest
import com.zalnelin.bluebird.proto.OrderServiceGrpc
import com.zalnelin.bluebird.utils.GRPCCredentials
import com.zalnelin.bluebird.utils.GRPCService
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import protobuf.Event.EventRequest
import protobuf.EventServiceGrpc
import com.zalnelin.bluebird.proto.OrderChangesResponse
import protobuf.Event.EventResponse

class OrderGRPCService(managedChannel: ManagedChannel) : GRPCService(managedChannel) {

    fun getOrderState(token : String, orderId : Long, streamObserver: StreamObserver<OrderChangesResponse>) {
        val ss = OrderServiceGrpc.newStub(managedChannel)
        ss.withCallCredentials(GRPCCredentials(token))
                .getOrderChanges(getOrderChangesRequest(orderId), streamObserver)
    }

    /**
     * Only the order id is set, and every other request field keeps its protobuf default.
     */
    fun getOrderChangesRequest(orderId : Long) : OrderChangesRequest {
        return OrderChangesRequest.newBuilder()
                .setOrderID(orderId)
                .build()
    }

    /**
     * The order id goes over the wire as a string here, unlike the Long that getOrderState takes.
     */
    fun getPreAuthStatus(token : String, eventType: String, orderId: String, streamObserver: StreamObserver<EventResponse>){
        val ss = EventServiceGrpc.newStub(managedChannel)
        ss.withCallCredentials(GRPCCredentials(token))
                .getEvent(getPreAuthStatusRequest(eventType, orderId), streamObserver)
    }

    fun getPreAuthStatusRequest(eventType: String, orderId: String):EventRequest{
        return EventRequest.newBuilder()
                .setEventType(eventType)
                .setOrderId(orderId)
                .build()
    }

}
