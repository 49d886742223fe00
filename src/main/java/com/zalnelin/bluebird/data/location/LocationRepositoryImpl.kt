/*
 * Implements LocationRepository by handing each request to one REST service or one of two gRPC
 * services, adding the current user token to each. The REST methods return the service's
 * NetworkResponse as is, after turning coordinates into the parameter formats the service expects.
 * The gRPC methods wrap their calls in GRPCUtils.flow, which supplies the StreamObserver that the
 * call reports to. Nothing is cached between calls.
 */
package com.zalnelin.bluebird.data.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.Element
import com.zalnelin.bluebird.data.location.models.Route
import com.zalnelin.bluebird.data.location.models.Row
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.location.request.TripRequest
import com.zalnelin.bluebird.data.location.response.GoogleResponse
import com.zalnelin.bluebird.data.location.response.TokenResponse
import com.zalnelin.bluebird.data.location.response.TripResponse
import com.zalnelin.bluebird.domain.location.LocationRepository
import com.zalnelin.bluebird.proto.CarLocationResponse
import com.zalnelin.bluebird.proto.NearbyCarsResponse
import com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import kotlinx.coroutines.flow.Flow

class LocationRepositoryImpl(
    private val locationService: LocationService,
    private val locationGRPCService: LocationGRPCService,
    private val odrdGRPCService: ODRDGRPCService
) : LocationRepository {

    /**
     * A getter, not a stored value, so each access calls UserUtil.getToken() again and a token
     * changed after construction is still used.
     */
    val token
        get() = UserUtil.getToken()

    override suspend fun getArea(
        coordinate: MPLCoordinate,
        tripId: String?
    ): NetworkResponse<RetrofitResponse<ServiceArea>, GenericErrorResponse> {
        // Latitude and longitude are sent as separate query values.
        return locationService.getArea(token, coordinate.latitude, coordinate.longitude, tripId)
    }

    override suspend fun getNearbyTaxis(coordinate: MPLCoordinate, serviceType: Int, tripId: String?): Flow<GRPCUtils.GRPCResponse<NearbyCarsResponse>> {
        // The lambda receives the observer from GRPCUtils.flow and starts the streaming call with
        // it; the token is read when the lambda runs.
        return GRPCUtils.flow<NearbyCarsResponse> { observer ->
            locationGRPCService.getNearbyCars(token, observer, coordinate, serviceType, tripId)
        }
    }

    override suspend fun getODRDNearbyTaxis(coordinate: MPLCoordinate, serviceType: Int, tripId: String?): Flow<GRPCUtils.GRPCResponse<ODRDNearbyCarsResponse>> {
        // Same pattern as getNearbyTaxis, but against the ODRD service, whose request also carries
        // the trip ID.
        return GRPCUtils.flow<ODRDNearbyCarsResponse> { observer ->
            odrdGRPCService.getNearbyCars(token, observer, coordinate, serviceType, tripId)
        }
    }

    /**
     * Not marked suspend, unlike the other methods here, so it can be called outside a coroutine;
     * it returns the Flow from GRPCUtils.flow.
     */
    override fun getTaxiLocation(carNumber: String, orderId: Long, tripId: String?): Flow<GRPCUtils.GRPCResponse<CarLocationResponse>> {
        return GRPCUtils.flow<CarLocationResponse> { observer ->
            locationGRPCService.getCarLocation(token, carNumber, orderId, observer, tripId)
        }
    }

    override suspend fun getRoute(
            waypointA: MPLCoordinate,
            waypointB: MPLCoordinate,
            alternatives: Boolean,
            ontrip: Boolean,
            orderId: Long?,
            isNewRoute: Boolean,
            tripId: String?
    ): NetworkResponse<GoogleResponse<Route>, GenericErrorResponse> {
        // Each waypoint becomes a "lat,lng" string using Kotlin's Double formatting, e.g. latitude
        // -6.2 and longitude 106.8 give "-6.2,106.8"; the other arguments are passed by name
        // unchanged.
        return locationService.getRoute(
                token = token,
                origin = "${waypointA.latitude},${waypointA.longitude}",
                destination = "${waypointB.latitude},${waypointB.longitude}",
                alternatives = alternatives,
                ontrip = ontrip,
                orderId = orderId,
                isNewRoute = isNewRoute,
                tripId = tripId
        )
    }

    override suspend fun getDistance(
        waypointA: MPLCoordinate,
        waypointB: MPLCoordinate,
        tripId: String?
    ): NetworkResponse<GoogleResponse<Row<Element>>, GenericErrorResponse> {
        // Uses the same "lat,lng" format as getRoute and sends it as the origins and destinations
        // parameters.
        return locationService.getDistance(
            token = token,
            origin = "${waypointA.latitude},${waypointA.longitude}",
            destination = "${waypointB.latitude},${waypointB.longitude}",
            tripId = tripId
        )
    }

    override suspend fun getTripId(coordinate: MPLCoordinate): NetworkResponse<RetrofitResponse<TripResponse>, GenericErrorResponse> {
        // The body holds the coordinate and the signed-in user's ID; when there is no user,
        // customerId is null.
        return locationService.getTripId(
                token = token,
                request = TripRequest(
                        location = TripRequest.Location(
                                coordinate.latitude,
                                coordinate.longitude
                        ),
                        customerId = UserUtil.getUser()?.userId
                )
        )
    }

    override suspend fun getConsumerToken(tripId: String): NetworkResponse<RetrofitResponse<TokenResponse>, GenericErrorResponse> {
        // Calls the refreshConsumerToken endpoint, which puts tripId into the URL path.
        return locationService.refreshConsumerToken(
                token = token,
                tripId = tripId
        )
    }
}
