package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.os.Build
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletDisplayEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletWebPageStatusEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteInformationBottomSheetEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteInformationTooltipEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionAppliedEvent

class RideConfirmationViewModel : BaseViewModel() {

    /**
     * Exposed as a plain field for Java callers. While it is null, every track method here sends
     * nothing.
     */
    @JvmField
    var eventHelper: TrackingEventHelper? = null

    private fun trackSubscriptionAppliedEvent(message: String? = "") {
        val preOrder: PreOrder = PreOrder.get()
        val appliedBenefit = currentAppliedBenefit()

        // Nothing is tracked unless a benefit is applied and its code is non-empty, so
        // subscriptionType is never blank here.
        if (appliedBenefit != null && appliedBenefit.code.orEmpty().isNotEmpty()) {
            val user = UserUtil.getUser()
            // With no signed-in user this is "", and the events still go out with an empty user
            // id.
            val userId = user?.takeUserId().orEmpty()
            var subscriptionType = appliedBenefit.code.orEmpty()
            try {
                // split takes both "SUBS_" and the user id as delimiters, and [1] picks the piece
                // after the first match. For example, "SUBS_GOLD" splits into ["", "GOLD"], giving
                // "GOLD". A code with neither delimiter yields one element, so [1] throws and the
                // catch keeps the whole code.
                subscriptionType = subscriptionType.split("SUBS_", userId)[1]
            } catch (e: Exception) {
                // Keep the full code when it cannot be split
            }

            // The same params go to CleverTap and then to Google Analytics. getDate runs once per
            // call, so the two serverTime values can differ if a second boundary passes between
            // them.
            eventHelper?.apply {
                subscriptionAppliedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                        isError = message.orEmpty().isEmpty(),
                        originCode = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                        originDetail = preOrder.category?.value.orEmpty(),
                        statusCode = InputCodeEnum.getInputCodeByStatus(appliedBenefit.source).status,
                        serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        errorMessage = message,
                        userId = userId,
                        subscriptionType = subscriptionType
                    )
                )
            }

            eventHelper?.apply {
                subscriptionAppliedEvent(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        isError = message.orEmpty().isEmpty(),
                        originCode = preOrder.serviceTypeBundle?.serviceType?.id.orZero().toString(),
                        originDetail = preOrder.category?.value.orEmpty(),
                        statusCode = InputCodeEnum.getInputCodeByStatus(appliedBenefit.source).status,
                        serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        errorMessage = message,
                        userId = userId,
                        subscriptionType = subscriptionType
                    )
                )
            }
        }
    }

    fun trackInfoOutletDisplayEvent(
        latitude: String,
        longitude: String,
        isInfoAvailable: Boolean,
        errorMessage: String? = ""
    ) {
        eventHelper?.apply {
            infoOutletDisplayEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    isMsHubAvailable = isInfoAvailable,
                    userId = UserUtil.getUser()?.takeUserId(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    trackerType = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    coordinate = "$latitude,$longitude",
                    errorMessage = errorMessage
                )
            )
        }

        eventHelper?.apply {
            infoOutletDisplayEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    isMsHubAvailable = isInfoAvailable,
                    userId = UserUtil.getUser()?.takeUserId(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    trackerType = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    coordinate = "$latitude,$longitude",
                    errorMessage = errorMessage
                )
            )
        }
    }

    fun trackInfoOutletClickedEvent() {
        eventHelper?.apply {
            infoOutletClickedEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    trackerType = InfoOutletEnum.RIDE_CONFIRMATION.type
                )
            )
        }

        eventHelper?.apply {
            infoOutletClickedEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    trackerType = InfoOutletEnum.RIDE_CONFIRMATION.type
                )
            )
        }
    }

    fun trackInfoOutletWebPageStatusEventEvent(
        isUrlOpen: Boolean,
        errorMessage: String? = ""
    ) {
        eventHelper?.apply {
            infoOutletWebPageStatusEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    isMsHubAvailable = isUrlOpen,
                    userId = UserUtil.getUser()?.takeUserId(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    trackerType = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    errorMessage = errorMessage
                )
            )
        }

        eventHelper?.apply {
            infoOutletWebPageStatusEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    isMsHubAvailable = isUrlOpen,
                    userId = UserUtil.getUser()?.takeUserId(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    trackerType = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    errorMessage = errorMessage
                )
            )
        }
    }

    /**
     * Unlike the info outlet events, the route information events go only to Google Analytics.
     */
    fun trackRouteInformationTooltipEvent() {
        eventHelper?.apply {
            rideShowRouteInformationTooltipEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    customerId = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersion = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }

    fun trackRideShowRouteInformationBottomSheetEvent() {
        eventHelper?.apply {
            rideShowRouteInformationBottomSheetEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    customerId = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    serverTime = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersion = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }
}
