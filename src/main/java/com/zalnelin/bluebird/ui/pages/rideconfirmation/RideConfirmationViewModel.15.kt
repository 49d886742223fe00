package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.promoAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationCrossSellClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationCrossSellEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationCrossSellSeenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeCrossSellBannerClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeTryClickedCrossSellBannerEvent

class RideConfirmationViewModel : BaseViewModel() {

    /**
     * While this is null, every track call sends nothing, so the owner has to assign it before
     * tracking is expected.
     */
    var eventHelper: TrackingEventHelper? = null

    /**
     * This is read only when a promo event is built. If it is still unset, the payment category
     * and type go out as empty strings.
     */
    val paymentMethod = ProLiveData<PaymentMethod>()

    // Sends the applied promo to CleverTap and Google Analytics; the event name is only set for Golden Bird orders
    private fun trackPromoAppliedEvent(promoCode: String?) {
        val preOrder = PreOrder.get()
        val eventName = when {
            // On-demand Golden Bird orders get the NOW event and other Golden Bird orders get ATF.
            // Every other service leaves eventName as an empty string.
            PreOrder.get().serviceTypeBundle?.isGoldenBird.orFalse() -> {
                if (PreOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand.orFalse())
                    OrderEvent.PROMO_GB_NOW_APPLY_CT.eventName
                else
                    OrderEvent.PROMO_GB_ATF_APPLY_CT.eventName
            }
            else -> ""
        }

        // No event is sent when there is no applied benefit or its code is empty, so a null or
        // blank promoCode argument alone never suppresses tracking.
        currentAppliedBenefit()?.apply {
            if (code.orEmpty().isNotEmpty()) {
                eventHelper?.promoAppliedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                        promoCode = code.orEmpty(),
                        pickupCategory = preOrder.category?.value.orEmpty(),
                        serviceType = "${preOrder.serviceTypeBundle?.serviceType?.id.orZero()}",
                        isManual = promoCode.orEmpty().isEmpty(),
                        paymentMethodCategory = paymentMethod.value?.category.orEmpty(),
                        redemptionChannel = InputCodeEnum.getInputCodeByStatus(source).status,
                        paymentMethod = paymentMethod.value?.paymentType.orEmpty(),
                        serviceTypeId = "${preOrder.serviceTypeBundle?.serviceType?.id.orZero()}",
                        carType = preOrder.serviceTypeBundle?.carType.orEmpty(),
                        userId = UserUtil.user?.takeUserId(),
                        eventName = eventName,
                        promoAmount = promoCode,
                        eventTimestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                    )
                )
                // The Google Analytics payload omits the payment method, car type and event name
                // that the CleverTap payload carries.
                eventHelper?.promoAppliedEvent(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        promoCode = code.orEmpty(),
                        pickupCategory = preOrder.category?.value.orEmpty(),
                        serviceType = "${preOrder.serviceTypeBundle?.serviceType?.id.orZero()}",
                        isManual = promoCode.orEmpty().isEmpty(),
                        redemptionChannel = InputCodeEnum.getInputCodeByStatus(source).status,
                        userId = UserUtil.user?.takeUserId(),
                        eventTimestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        promoAmount = promoCode
                    )
                )
            }
        }
    }

    fun trackCrossSellEvent() {
        eventHelper?.rideConfirmationCrossSellEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                eventTimestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackCrossSellClickedEvent(localize: String) {
        val preOrder = PreOrder.get()

        eventHelper?.rideConfirmationCrossSellClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                eventTimestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                pickupName = preOrder.pickupPlaceModel?.takeName().orEmpty(),
                pickupCoordinate = preOrder.pickupPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam(),
                dropOffName = preOrder.dropOffPlaceModel?.takeName().orEmpty(),
                dropOffCoordinate = preOrder.dropOffPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam()
            )
        )
    }

    fun trackBannerClickEvent() {
        eventHelper?.rideHomeCrossSellBannerClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                eventTimestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackTryButtonCrossSellClickEvent(localize: String) {
        val preOrder = PreOrder.get()
        eventHelper?.rideHomeTryClickedCrossSellBannerEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.user?.takeUserId(),
                eventTimestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                pickupName = preOrder.pickupPlaceModel?.takeName().orEmpty(),
                pickupCoordinate = preOrder.pickupPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam(),
                dropOffName = preOrder.dropOffPlaceModel?.takeName().orEmpty(),
                dropOffCoordinate = preOrder.dropOffPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam()
            )
        )
    }

    fun trackCrossSellSeenEvent() {
        eventHelper?.rideConfirmationCrossSellSeenEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                eventTimestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }
}
