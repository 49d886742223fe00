/*
 * Streams lists of nearby taxis for a coordinate and service type as a flow. On collection it
 * reads the current trip once and uses that to pick one of two repository streams. Each successful
 * response with data has its cars mapped to Taxi objects and sent downstream.
 */
package com.zalnelin.bluebird.domain.location

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.zalnelin.bluebird.data.location.models.Taxi
import com.zalnelin.bluebird.utils.GRPCUtils
import com.zalnelin.bluebird.utils.extension.toTaxi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetNearbyTaxiUseCase(
    private val locationRepository: LocationRepository,
    private val getTripUseCase: GetTripUseCase
) {

    suspend operator fun invoke(coordinate: MPLCoordinate, serviceType: Int): Flow<List<Taxi>> =
        callbackFlow {
            // Read once per collection, so a trip that starts or ends later does not switch the
            // stream.
            val tripId = getTripUseCase()?.tripId
            // Without an active trip use the regular nearby search, otherwise the ODRD one for that trip
            if (tripId.isNullOrBlank()) {
                locationRepository.getNearbyTaxis(
                    coordinate,
                    serviceType
                ).collect { response ->
                    onResponseSuccess(response) {
                        // Cars for which toTaxi returns null are dropped, and a missing car list
                        // is sent as an empty list.
                        trySendBlocking(it?.carsList?.mapNotNull { car ->
                            car.toTaxi(serviceType)
                        } ?: emptyList())
                    }
                }
            } else {
                locationRepository.getODRDNearbyTaxis(
                    coordinate,
                    serviceType,
                    tripId
                ).collect { response ->
                    onResponseSuccess(response) {
                        trySendBlocking(it?.carsList?.mapNotNull { car ->
                            car.toTaxi(serviceType)
                        } ?: emptyList())
                    }
                }
            }
            // Keeps the flow open until the collector cancels; callbackFlow throws if its block
            // ends without awaitClose.
            awaitClose()
        }

    fun <T> onResponseSuccess(
        response: GRPCUtils.GRPCResponse<T?>,
        onSuccess: (T?) -> Unit
    ) {
        // Failed responses and responses with null data are skipped silently, so nothing is
        // emitted for them.
        if (response.isSuccess && response.data != null) {
            onSuccess(response.data)
        }
    }
}
