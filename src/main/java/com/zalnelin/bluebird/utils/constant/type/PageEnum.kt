package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.IdRes
import com.zalnelin.bluebird.R

/**
 * The pages the app opens by name: from the splash, deep links, pushes and the home menu
 * (launchPage / launchFeature). route is the name they are asked for by, target the navigation
 * destination or global action, navigation the graph it lives in, and notificationKey the value
 * of a push's "direct_to" extra that opens it.
 */
enum class PageEnum(
    val route: String,
    @IdRes val target: Int,
    val navigation: NavControllerEnum,
    val notificationKey: String? = null
) {
    MAIN("main", R.id.mainFragment, NavControllerEnum.APP),
    ONBOARDING("onboarding", R.id.onBoardingFragment, NavControllerEnum.APP),
    ACCOUNT("account", R.id.accountFragment, NavControllerEnum.MAIN),
    PROMO("promo", R.id.promoV2Fragment, NavControllerEnum.MAIN),
    ORDER("order", R.id.orderFragment, NavControllerEnum.MAIN),
    SUBSCRIPTION("subscription", R.id.promoV2Fragment, NavControllerEnum.MAIN),
    ORDER_ACTIVE_HISTORY("order_active_history", R.id.orderFragment, NavControllerEnum.MAIN, "cititrans_active_order_page"),
    RIDE_HOME("ride_home", R.id.rideFlowFragment, NavControllerEnum.APP),
    RENT_HOME("rent_home", R.id.rentHomeFragment, NavControllerEnum.APP),
    DELIVERY_HOME("delivery_home", R.id.deliveryHomeFragment, NavControllerEnum.APP),
    EASY_RIDE("easy_ride", R.id.easyRideFragment, NavControllerEnum.APP),
    SHUTTLE("shuttle", R.id.actionToCityShuttleHomeFragment, NavControllerEnum.APP, "cititrans_order_page"),
    PROMO_DETAIL("promo_detail", R.id.actionToPromoDetailV2Fragment, NavControllerEnum.APP),
    DETAIL_PROMO_NAVBAR("detail_promo_page", R.id.promoDetailV2Fragment, NavControllerEnum.APP),
    PROMO_FOR_YOU("promo_for_you", R.id.promoForYouFragment, NavControllerEnum.APP),
    DETAIL_SUBSCRIPTION("subscription_detail", R.id.subscriptionDetailFragment, NavControllerEnum.APP, "subscription_detail"),
    MY_SUBSCRIPTION("my_subscription", R.id.actionToMySubscriptionFragment, NavControllerEnum.APP, "my_subscription"),
    REFERRAL("referral", R.id.actionToReferralProgramFragment, NavControllerEnum.APP, "referral"),
    MICROSITE("microsite", R.id.actionToWebViewLoyaltyFragment, NavControllerEnum.APP),
    EDIT_PROFILE("edit_profile", R.id.actionToEditProfileFragment, NavControllerEnum.APP),
    END_YEAR_PASSPORT("end_year_campaign", R.id.mainFragment, NavControllerEnum.APP),
    OPEN_WEB_VIEW("open_web_view", R.id.webViewInfoOutletFragment, NavControllerEnum.APP),
    OPEN_CUSTOM_WEB_VIEW("open_to_webview", R.id.actionToWebViewMarketingFragment, NavControllerEnum.APP),
    SCHOOLBUSTRACKER("school_bus_tracker", R.id.actionToSchoolBusOrdersFragment, NavControllerEnum.APP),

    // The feature modules are opened by their deep link (route + "?params="), see launchFeature, or
    // at their destination with the "params" argument (a carpool push).
    FEATURE_RENT("mybluebird://feature/rent", R.id.mRTFragment, NavControllerEnum.APP),
    FEATURE_CARPOOL("mybluebird://feature/carpool", R.id.mCWFragment, NavControllerEnum.APP, "carpool"),

    UNKNOWN("unknown", R.id.mainFragment, NavControllerEnum.APP);

    companion object {
        /**
         * The page a push's "direct_to" value names; throws NoSuchElementException for any other
         * value, which the callers turn into UNKNOWN.
         */
        fun getPageByNotificationKey(key: String): PageEnum =
            entries.first { it.notificationKey == key }
    }
}
