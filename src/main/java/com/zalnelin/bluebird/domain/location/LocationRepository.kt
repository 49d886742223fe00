package com.zalnelin.bluebird.domain.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.response.TripResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.flow.Flow
import com.zalnelin.bluebird.data.location.models.Element
import com.zalnelin.bluebird.data.location.models.Route
import com.zalnelin.bluebird.data.location.models.Row
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.location.response.GoogleResponse
import com.zalnelin.bluebird.data.location.response.TokenResponse
import com.zalnelin.bluebird.proto.CarLocationResponse
import com.zalnelin.bluebird.proto.NearbyCarsResponse
import com.zalnelin.bluebird.proto.ODRDNearbyCarsResponse
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface LocationRepository {
    /**
     * Failures carry the gateway's GenericErrorResponse.
     */
    suspend fun getArea(coordinate: MPLCoordinate, tripId: String?): NetworkResponse<RetrofitResponse<ServiceArea>, GenericErrorResponse>

    suspend fun getDistance(waypointA: MPLCoordinate, waypointB: MPLCoordinate, tripId: String?): NetworkResponse<GoogleResponse<Row<Element>>, GenericErrorResponse>

    /**
     * orderId and tripId may be null. The three flags are always passed explicitly.
     */
    suspend fun getRoute(waypointA: MPLCoordinate, waypointB: MPLCoordinate, alternatives: Boolean, ontrip: Boolean, orderId: Long?, isNewRoute: Boolean, tripId: String?): NetworkResponse<GoogleResponse<Route>, GenericErrorResponse>

    /**
     * tripId defaults to null, so callers may leave it out. getODRDNearbyTaxis requires it to be
     * passed.
     */
    suspend fun getNearbyTaxis(coordinate: MPLCoordinate, serviceType: Int, tripId: String? = null): Flow<GRPCUtils.GRPCResponse<NearbyCarsResponse>>

    suspend fun getODRDNearbyTaxis(coordinate: MPLCoordinate, serviceType: Int, tripId: String?): Flow<GRPCUtils.GRPCResponse<ODRDNearbyCarsResponse>>

    /**
     * Not suspending: each emitted value is its own GRPCResponse, so collectors check every
     * element.
     */
    fun getTaxiLocation(carNumber: String, orderId: Long, tripId: String?): Flow<GRPCUtils.GRPCResponse<CarLocationResponse>>

    suspend fun getTripId(coordinate: MPLCoordinate): NetworkResponse<RetrofitResponse<TripResponse>, GenericErrorResponse>

    suspend fun getConsumerToken(tripId: String): NetworkResponse<RetrofitResponse<TokenResponse>, GenericErrorResponse>
}
