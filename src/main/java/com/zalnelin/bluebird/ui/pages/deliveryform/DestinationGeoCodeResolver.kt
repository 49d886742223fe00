/*
 * Builds a drop-off AutoSnap request from a coordinate and the current trip. It hands any result,
 * together with the caller's language key, to the updateDropOff callback given at construction,
 * and the class keeps no state of its own.
 */
package com.zalnelin.bluebird.ui.pages.deliveryform

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.domain.location.GetTripUseCase

/**
 * Resolves the destination coordinate to a drop-off place and passes it on with the language.
 */
class DestinationGeoCodeResolver(
    private val getTripUseCase: GetTripUseCase,
    private val updateDropOff: (MPLData, String) -> Unit) {
    /**
     * Suspends, so it must be called from a coroutine; it returns nothing and reports only through
     * updateDropOff.
     */
    suspend fun resolveDestinationGeoCode(coordinate: MPLCoordinate, languageKey: String) {
        // When there is no trip, the trip id is sent as an empty string; a null result skips
        // updateDropOff entirely.
        MPLAutoSnapFeature.getOrNull(
            MPLAutoSnapRequest(
                provider = MPLAutoSnapProvider.GMO,
                type = MPLPlaceType.DROP_OFF,
                initialPlace = null,
                coordinate = coordinate,
                disabledAutoSnap = false,
                tripId = getTripUseCase()?.tripId.orEmpty()
            )
        )?.let { mplData ->
            updateDropOff(mplData, languageKey)
        }
    }
}
