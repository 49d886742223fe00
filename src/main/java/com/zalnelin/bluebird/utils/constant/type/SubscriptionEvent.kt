/*
 * Names subscription screen analytics events; SUBSCRIPTION_SCREEN_GA and SUBS_PAGE_SCREEN_SM carry
 * the same string, so the string alone does not tell them apart.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class SubscriptionEvent(val eventName: String) {

    SUBSCRIPTION_SCREEN_CT(
        "Subscription Package View"
    ),
    SUBSCRIPTION_SCREEN_GA(
        "subs_page_screen"
    ),
    SUBS_PAGE_SCREEN_SM(
        "subs_page_screen"
    ),
    SUBSCRIPTION_AVAILABLE_CLICKED_SM(
        "click_detail_package_subs"
    )
}
