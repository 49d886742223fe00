package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationAddPromoClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationEditDropOffEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationEditPickupEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationPaymentClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationPriceChangeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationPurposeClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationScheduleClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationSetScheduleEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationSwipeUpFleetListEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideSelectFleetGroupTabEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.setScheduleTimeEvent

class RideConfirmationViewModel : BaseViewModel() {

    @JvmField
    var eventHelper: TrackingEventHelper? = null

    /**
     * With no user signed in, the event is still sent with an empty user id rather than skipped.
     * The other events here do the same.
     */
    fun trackEditPickupEvent() {
        eventHelper?.rideConfirmationEditPickupEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackEditDropOffEvent() {
        eventHelper?.rideConfirmationEditDropOffEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))

    }

    fun trackSelectFleetGroupTabEvent(fleetGroup: String) {
        // One params object feeds both trackers below, so both get the same fleet group and place
        // names. A place not yet chosen is sent as an empty name, not left out.
        var trackingParams = TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(),
            pickupLocation = PreOrder.get().pickupPlaceModel?.takeName().orEmpty(),
            destinationLocation = PreOrder.get().dropOffPlaceModel?.takeName().orEmpty(),
            screenName = "",
            fleetGroup = fleetGroup)

        eventHelper?.rideSelectFleetGroupTabEvent(TrackerTypeEnum.GOOGLEANALYTICS, trackingParams)
        eventHelper?.rideSelectFleetGroupTabEvent(TrackerTypeEnum.SMARTECH, trackingParams)
    }

    fun trackAddPromoClickedEvent() {
        eventHelper?.rideConfirmationAddPromoClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackScheduleClickedEvent() {
        eventHelper?.rideConfirmationScheduleClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackSetScheduleEvent() {
        eventHelper?.rideConfirmationSetScheduleEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    /**
     * Unlike the other events, this sends only the schedule time, with no user id or screen name.
     */
    fun trackSetScheduleGeneralEvent(scheduleTime: String) {
        eventHelper?.setScheduleTimeEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(scheduleTime = scheduleTime))
    }

    /**
     * Only the analytics event carries groupServiceType "0". The Smartech event below gets its own
     * params without it, so changing one does not change the other.
     */
    fun trackRideConfirmLocationEvent() {
        eventHelper?.rideConfirmLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(),
                groupServiceType = "0", screenName = ""))

        eventHelper?.rideConfirmLocationEvent(TrackerTypeEnum.SMARTECH,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackPaymentMethodClickedEvent() {
        eventHelper?.rideConfirmationPaymentClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackPurposeClickedEvent() {
        eventHelper?.rideConfirmationPurposeClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackSwipeUpFleetListEvent() {
        eventHelper?.rideConfirmationSwipeUpFleetListEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackPriceChangeEvent() {
        eventHelper?.rideConfirmationPriceChangeEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }
}
