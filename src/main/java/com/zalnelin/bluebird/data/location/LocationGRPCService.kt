/*
 * Starts the two location gRPC calls, each on a new async stub built from the shared channel, with
 * the user token attached as call credentials for that call only. Nearby cars are requested by
 * sending one message into the request stream the call opens, while a car's location is requested
 * by passing a single request to the call; in both cases responses arrive on the caller's
 * StreamObserver.
 */
package com.zalnelin.bluebird.data.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.proto.CarLocationRequest
import com.zalnelin.bluebird.proto.CarLocationResponse
import com.zalnelin.bluebird.proto.Location
import com.zalnelin.bluebird.proto.LocationServiceGrpc
import com.zalnelin.bluebird.proto.NearbyCarsRequest
import com.zalnelin.bluebird.proto.NearbyCarsResponse
import com.zalnelin.bluebird.utils.GRPCCredentials
import com.zalnelin.bluebird.utils.GRPCService

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver

class LocationGRPCService(managedChannel: ManagedChannel) : GRPCService(managedChannel) {

    /**
     * The call returns the request-side observer, and onNext pushes exactly one request into it;
     * this function itself returns Unit.
     */
    fun getNearbyCars(
        token: String,
        streamObserver: StreamObserver<NearbyCarsResponse>,
        coordinate: MPLCoordinate,
        serviceType: Int,
        tripId: String?
    ) = LocationServiceGrpc
        .newStub(managedChannel)
        .withCallCredentials(GRPCCredentials(token))
        .getNearbyCars(streamObserver)
        .onNext(buildNearbyCarsRequest(coordinate, serviceType, tripId))


    /**
     * Wraps the coordinate in a Location message and sets the service type ID.
     */
    fun buildNearbyCarsRequest(coordinate: MPLCoordinate, serviceType: Int, tripId: String?) =
        NearbyCarsRequest
            .newBuilder()
            .setLocation(
                Location
                    .newBuilder()
                    .setLatitude(coordinate.latitude)
                    .setLongitude(coordinate.longitude)
                    .build()
            )
            .setServiceTypeID(serviceType)
            .build()

    /**
     * The async stub returns at once, and results for the order's car are delivered to
     * streamObserver.
     */
    fun getCarLocation(
        token: String,
        carNumber: String,
        orderId: Long,
        streamObserver: StreamObserver<CarLocationResponse>,
        tripId: String?
    ) = LocationServiceGrpc
        .newStub(managedChannel)
        .withCallCredentials(GRPCCredentials(token))
        .getCarLocation(buildCarLocationRequest(carNumber, orderId, tripId), streamObserver)

    fun buildCarLocationRequest(carNumber: String, orderId: Long, tripId: String?) =
        CarLocationRequest
            .newBuilder()
            .setCarNumber(carNumber)
            .setOrderID(orderId)
            .build()

}
