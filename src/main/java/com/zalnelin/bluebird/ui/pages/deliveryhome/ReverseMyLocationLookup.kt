/*
 * Wraps one AutoSnap pickup request whose outcome arrives through callbacks rather than a return
 * value. The start, finish and error callbacks only write log entries, while success writes to the
 * shared PreOrder object and then asks the view model to refresh.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhome

import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.location.GetTripUseCase

/**
 * Reverse-resolves the user's raw GPS coordinate to a pickup address
 * using MPL AutoSnap. On success it updates the pickup and driver notes in PreOrder and refreshes the UI.
 */
class ReverseMyLocationLookup(
    private val getTripUseCase: GetTripUseCase,
    private val viewModel: DeliveryHomeViewModel
) {
    /**
     * Suspends, so it needs a coroutine; nothing is returned and failures surface only as log
     * entries.
     */
    suspend fun lookup(myLoc: MPLCoordinate) {
        // Unlike the drop-off lookup, tripId stays null when there is no trip. On success the
        // driver notes are replaced even by an empty string when the favorite has none, and
        // PreOrder is updated before the refresh is posted so the refresh sees the new pickup.
        MPLAutoSnapFeature.getWithCallback(
            request = MPLAutoSnapRequest(
                provider = MPLAutoSnapProvider.GMO,
                type = MPLPlaceType.PICKUP,
                initialPlace = null,
                coordinate = myLoc,
                disabledAutoSnap = false,
                tripId = getTripUseCase()?.tripId
            ),
            onStart = { commonLog("TESTABLE:showShimmer", "") },
            onFinish = { commonLog("TESTABLE:hideShimmer", "") },
            onSuccess = {
                commonLog("TESTABLE:onSuccess", "$it")
                PreOrder.updateInitialPickUp(it)
                PreOrder.updateNotesToDriver(it.takeFavorite()?.driverNotes.orEmpty())
                viewModel.refresh.postAction()
            },
            onError = {
                commonLog("TESTABLE:onError", "$it")
            }
        )
    }
}
