/*
 * Reports that the upsell sheet was viewed: an optional tracking helper, set from outside,
 * receives one Google Analytics event carrying the user, the service type and the price.
 */
package com.zalnelin.bluebird.ui.pages.modalgbupsell

import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideViewUpsellEvent

/**
 * The upsell sheet shows what its param carries; the view model only reports that it was seen.
 */
class ModalGBUpsellViewModel : BaseViewModel() {

    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Sends nothing while trackingEventHelper is null; with no stored user the user id goes out as
     * an empty string.
     */
    fun trackRideViewUpsellEvent(serviceTypeId: String, price: String) {
        trackingEventHelper?.rideViewUpsellEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                serviceTypeId = serviceTypeId,
                price = price
            )
        )
    }
}
