package com.zalnelin.bluebird.domain.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.location.models.Area
import com.zalnelin.bluebird.data.location.models.Distance
import com.zalnelin.bluebird.data.location.models.MobilityItem
import com.zalnelin.bluebird.data.location.models.ODRDTaxiList
import com.zalnelin.bluebird.data.location.models.Routes
import com.zalnelin.bluebird.data.location.response.ConsumerTokenResponse
import com.zalnelin.bluebird.data.location.response.TaxiTrackingResponse
import com.zalnelin.bluebird.data.location.response.TripResponse
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    /**
     * Failure types are Unit?, so callers get no parsed error body from these calls.
     */
    suspend fun getArea(location: MPLCoordinate, country: String): NetworkResponse<Area, Unit?>

    suspend fun getDistance(from: MPLCoordinate, to: MPLCoordinate, country: String): NetworkResponse<Distance, Unit?>

    /**
     * pickupOffset and odrdVendorId may be null. The four other flags are always passed
     * explicitly.
     */
    suspend fun getRoute(
        from: MPLCoordinate,
        to: MPLCoordinate,
        alreadyInDestinationArea: Boolean,
        enteringAirport: Boolean,
        pickupOffset: Long?,
        isODRDTrytoRebook: Boolean,
        odrdVendorId: String?,
    ): NetworkResponse<Routes, Unit?>

    /**
     * vendor defaults to null, so callers may leave it out. getODRDNearbyTaxis requires it to be
     * passed.
     */
    suspend fun getNearbyTaxis(simpleLocation: MPLCoordinate, limit: Int, vendor: String? = null): NetworkResponse<List<MobilityItem.Taxi>, Unit?>

    suspend fun getODRDNearbyTaxis(
        simpleLocation: MPLCoordinate,
        limit: Int,
        vendor: String?,
    ): NetworkResponse<ODRDTaxiList, Unit?>

    /**
     * Not suspending: each emitted value is its own NetworkResponse, so collectors check every
     * element.
     */
    fun getTaxiLocation(taxiId: String, duration: Long, marketCode: String?): Flow<NetworkResponse<TaxiTrackingResponse, Unit>>

    /**
     * Only this call and getConsumerToken expose a typed error body, which may be null.
     */
    suspend fun getTripId(simpleLocation: MPLCoordinate): NetworkResponse<RetrofitResponse<TripResponse>, ErrorResponse.Basic?>

    suspend fun getConsumerToken(consumerId: String): NetworkResponse<ConsumerTokenResponse, ErrorResponse.Basic?>
}
