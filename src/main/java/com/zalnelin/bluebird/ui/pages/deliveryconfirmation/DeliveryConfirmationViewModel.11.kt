package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationBackClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationDirectAnotherPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationOrderClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPaymentClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPickupClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPromoClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationPurposeClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationRecipientClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationScheduleClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationScreenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.deliveryConfirmationSeeDetailEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderDeliveryWithSubscriptionEvent

/**
 * Each method builds TrackingParams and sends one analytics event. Only the subscription order
 * goes to two trackers; every other event targets Google Analytics alone.
 */
class DeliveryConfirmationViewModel : BaseViewModel() {
    /**
     * Exposed as a plain field so Java callers can assign it directly. While it is null, every
     * track call does nothing and no event is kept for later.
     */
    @JvmField
    var eventHelper: TrackingEventHelper? = null

    /**
     * Sends the same order to CleverTap and Google Analytics as two separate calls, so a change to
     * the shared fields has to be made in both.
     */
    fun trackOrderUsingSubscriptionEvent(
        timestamp: String,
        serviceType: String,
        paymentMethod: String,
        subsOrderId: String,
        subsPrice: String) {
        // Only the CleverTap event carries the service type
        eventHelper?.orderDeliveryWithSubscriptionEvent(TrackerTypeEnum.CLEVERTAP, TrackingParams(
            serviceType = serviceType,
            subsPrice = subsPrice,
            subsOrderId = subsOrderId,
            paymentMethod = paymentMethod,
            timestamp = timestamp
        ))
        // Google Analytics copy of the event above, built without serviceType but with the same
        // other four fields.
        eventHelper?.orderDeliveryWithSubscriptionEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            subsPrice = subsPrice,
            subsOrderId = subsOrderId,
            paymentMethod = paymentMethod,
            timestamp = timestamp
        ))
    }

    /**
     * The user id is read when the method runs, not cached. With no current user it is null and
     * the event is still sent.
     */
    fun trackScreenLandingEvent(paymentMethod: String, price: Double) {
        eventHelper?.deliveryConfirmationScreenEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            price = price,
            screenName = "",
            paymentMethod = paymentMethod
        ))
    }

    /**
     * This method and the tap events below differ only in which helper method they call. Each one
     * reads the user id afresh in the same way.
     */
    fun trackDirectAnotherPageEvent() {
        eventHelper?.deliveryConfirmationDirectAnotherPageEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackBackClickedEvent() {
        eventHelper?.deliveryConfirmationBackClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPickupClickedEvent() {
        eventHelper?.deliveryConfirmationPickupClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackRecipientClickedEvent() {
        eventHelper?.deliveryConfirmationRecipientClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackSeeDetailClickedEvent() {
        eventHelper?.deliveryConfirmationSeeDetailEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPaymentClickedEvent() {
        eventHelper?.deliveryConfirmationPaymentClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPurposeClickedEvent() {
        eventHelper?.deliveryConfirmationPurposeClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackPromoClickedEvent() {
        eventHelper?.deliveryConfirmationPromoClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackScheduleClickedEvent() {
        eventHelper?.deliveryConfirmationScheduleClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }

    fun trackOrderClickedEvent() {
        eventHelper?.deliveryConfirmationOrderClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
            userId = UserUtil.getUser()?.takeUserId(),
            screenName = ""
        ))
    }
}
