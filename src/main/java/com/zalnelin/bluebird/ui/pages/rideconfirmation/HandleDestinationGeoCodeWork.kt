/*
 * Snaps a chosen drop-off coordinate through the GMO auto-snap provider. When a result comes back,
 * it stores that result as the drop-off and then signals the page to reinitialize.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

suspend fun RideConfirmationViewModel.handleDestinationGeoCodeWork(
    coordinate: MPLCoordinate
) {
    // The request carries the current trip id, or null when getTripUseCase returns no trip.
    val locSnapRes = MPLAutoSnapFeature.getOrNull(
        MPLAutoSnapRequest(
            MPLAutoSnapProvider.GMO,
            MPLPlaceType.DROP_OFF,
            null,
            coordinate,
            false,
            getTripUseCase()?.tripId
        )
    )
    // A null snap result leaves the drop-off unchanged and posts nothing.
    if (locSnapRes != null) {
        updateDropOff(locSnapRes)
        reInitializePage.post()
    }
}
