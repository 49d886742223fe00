/*
 * Snaps a device location to a pickup place through the autosnap feature, passing the current trip
 * id, or an empty one when there is no trip, then publishes the result and initialises the page.
 */
package com.zalnelin.bluebird.ui.pages.easyride

import android.location.Location
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType

internal suspend fun EasyRideViewModel.handleInitialLocationRequest(location: Location) {
    val data = MPLAutoSnapFeature.getOrNull(
        MPLAutoSnapRequest(
            MPLAutoSnapProvider.GMO,
            MPLPlaceType.PICKUP,
            null,
            MPLCoordinate(location.latitude, location.longitude),
            false,
            getTripUseCase()?.tripId.orEmpty(),
        )
    )
    data?.let {
        updatePickup(it, true)
    }
    // Set even when null, so observers see a missing pickup; updatePickup runs only for a found
    // place.
    pickUpLiveData.value = data
    initPage()
}
