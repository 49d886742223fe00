package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

/**
 * Each track method below sends one home-screen event. Google Analytics always gets an event whose
 * event, category and label are the same TrackerEventType value. Some methods also send the same
 * event to Smartech.
 */
class HomeFragment : BaseFragment() {

    /**
     * Sent to Google Analytics only, with no Smartech call.
     */
    fun trackHomeShuttleEvent() {
        // With no signed-in user, userId falls back to an empty string and the event is still
        // sent. screenName is always empty here.
        trackingEventHelper.homeShuttleEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_SHUTTLE.value,
                    eventCategory = TrackerEventType.GA_HOME_SHUTTLE.value,
                    eventLabel = TrackerEventType.GA_HOME_SHUTTLE.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeEZPayEvent() {
        trackingEventHelper.homeEZPayEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_EZPAY.value,
                    eventCategory = TrackerEventType.GA_HOME_EZPAY.value,
                    eventLabel = TrackerEventType.GA_HOME_EZPAY.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        // The Smartech call carries only userId and screenName. The Google Analytics event and
        // custom dimensions go only to the first call, so each tracker gets its own payload.
        trackingEventHelper.homeEZPayEvent(
            baseType = TrackerTypeEnum.SMARTECH.value,
            TrackingEventHelper.Params(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = "")
        )
    }

    fun trackHomeLoyaltyEvent() {
        trackingEventHelper.homeLoyaltyEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_LOYALTY.value,
                    eventCategory = TrackerEventType.GA_HOME_LOYALTY.value,
                    eventLabel = TrackerEventType.GA_HOME_LOYALTY.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeReorderSeeAllEvent() {
        trackingEventHelper.homeReorderSeeAllEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_REORDER_SEE_ALL.value,
                    eventCategory = TrackerEventType.GA_HOME_REORDER_SEE_ALL.value,
                    eventLabel = TrackerEventType.GA_HOME_REORDER_SEE_ALL.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeReorderRecentOrderEvent() {
        trackingEventHelper.homeReorderRecentOrderEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value,
                    eventCategory = TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value,
                    eventLabel = TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        // The same event is sent a second time, to Smartech, without the Google Analytics fields.
        trackingEventHelper.homeReorderRecentOrderEvent(
            baseType = TrackerTypeEnum.SMARTECH.value,
            params = TrackingEventHelper.Params(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeExtendTipDetailEvent() {
        trackingEventHelper.homeReorderExtendTipDetailEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value,
                    eventCategory = TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value,
                    eventLabel = TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    /**
     * A null orderId goes through orZero rather than being sent as null. Only the Google Analytics
     * call includes the selected order id; the Smartech call below leaves it out.
     */
    fun trackHomeExtendTipSelectEvent(orderId: Long?) {
        trackingEventHelper.homeReorderExtendTipSelectEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                selectedOrderId = orderId.orZero(),
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value,
                    eventCategory = TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value,
                    eventLabel = TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        // The Smartech call does not include the selected order id.
        trackingEventHelper.homeReorderExtendTipSelectEvent(
            baseType = TrackerTypeEnum.SMARTECH.value,
            params = TrackingEventHelper.Params(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeRecommendationDetailEvent() {
        trackingEventHelper.homeReorderRecommendationDetailEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_RECOMMENDATION_DETAIL.value,
                    eventCategory = TrackerEventType.GA_HOME_RECOMMENDATION_DETAIL.value,
                    eventLabel = TrackerEventType.GA_HOME_RECOMMENDATION_DETAIL.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomePaymentMethodEvent() {
        trackingEventHelper.homePaymentMethodEvent(
            baseType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            params = TrackingEventHelper.Params(
                googleAnalyticsParam = GoogleAnalyticsEvent(
                    event = TrackerEventType.GA_HOME_PAYMENT_METHOD.value,
                    eventCategory = TrackerEventType.GA_HOME_PAYMENT_METHOD.value,
                    eventLabel = TrackerEventType.GA_HOME_PAYMENT_METHOD.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        // Payment-method taps go to both trackers, like the EZPay and recent-order events.
        trackingEventHelper.homePaymentMethodEvent(
            baseType = TrackerTypeEnum.SMARTECH.value,
            TrackingEventHelper.Params(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    /**
     * Opens a payment method's details as a bottom sheet from the home page. There is no booking
     * context, so nothing is preselected and no update button is shown.
     */
    private fun openDetailPayment(item: PaymentMethod) {
        ModalPaymentParam(
            paymentMethod = item,
            isFromBooking = false,
            selectedPaymentId = null,
            isShowUpdate = false,
            fromPage = "ARG_FROM_HOME_PAGE"
        ).apply {
            // These callbacks run later, when the user interacts with the sheet, not while the
            // params are built.
            onTermsConditionClicked = { openTnc() }
            // Inside apply, `this` is the ModalPaymentParam, so the fragment is passed through the
            // qualified this@HomeFragment.
            onContactCs = { openDetailPaymentContactCs(this@HomeFragment) }
            // Uses the same item the sheet was opened with, captured from the method parameter.
            onUpdateClicked = { openDetailPaymentUpdate(item, this@HomeFragment) }
        }.let { ModalPaymentFragment.newInstance(it) }
            .also { showBottomSheetWidget(it, false, true, tagName = "ModalPaymentFragment") }
    }

}
