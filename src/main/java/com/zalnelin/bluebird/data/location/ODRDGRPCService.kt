/*
 * Requests nearby cars from the ODRD gRPC service. It opens a call on a new stub with the user
 * token as call credentials and sends one request message into it, and replies go to the caller's
 * StreamObserver.
 */
package com.zalnelin.bluebird.data.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.proto.ODRDLocation
import com.zalnelin.bluebird.proto.ODRDNearbyCarsRequest
import com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse
import com.zalnelin.bluebird.proto.ODRDServiceGrpc
import com.zalnelin.bluebird.utils.GRPCCredentials
import com.zalnelin.bluebird.utils.GRPCService

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver

class ODRDGRPCService(managedChannel: ManagedChannel) : GRPCService(managedChannel) {

    /**
     * Returns Unit, the result of onNext, not the request observer, so this function sends no
     * further messages on the call.
     */
    fun getNearbyCars(
        token: String,
        streamObserver: StreamObserver<ODRDNearbyCarsResponse>,
        coordinate: MPLCoordinate,
        serviceType: Int,
        tripId: String?
    ) =  ODRDServiceGrpc
        .newStub(managedChannel)
        .withCallCredentials(GRPCCredentials(token))
        .getODRDNearbyCars(streamObserver)
        .onNext(buildNearbyCarsRequest(coordinate, serviceType, tripId))


    /**
     * Unlike the plain location request, this one also sets the trip ID.
     */
    fun buildNearbyCarsRequest(coordinate: MPLCoordinate, serviceType: Int, tripId: String?) =
        ODRDNearbyCarsRequest
            .newBuilder()
            .setLocation(
                ODRDLocation
                    .newBuilder()
                    .setLatitude(coordinate.latitude)
                    .setLongitude(coordinate.longitude)
                    .build()
            )
            .setServiceTypeID(serviceType)
            .setTripID(tripId)
            .build()

}
