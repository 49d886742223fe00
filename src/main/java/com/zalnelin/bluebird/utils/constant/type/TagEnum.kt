/*
 * Identifies UI prompts by a type group and a key. The key alone is not unique, since ADD_PROMO
 * appears under both CoachMark and Modal, so any lookup must compare both fields.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class TagEnum(val type: String, val key: String) {

    COACHMARK_SUBSCRIPTION_HOME("CoachMark", "SUBSCRIPTION_HOME"),
    COACHMARK_SUBSCRIPTION_PAGE_02("CoachMark", "SUBSCRIPTION_PAGE_TWO"),
    COACHMARK_SUBSCRIPTION_PAGE_03("CoachMark", "SUBSCRIPTION_PAGE_THREE"),
    COACHMARK_SUBSCRIPTION_ACCOUNT("CoachMark", "SUBSCRIPTION_ACCOUNT"),
    COACHMARK_ADD_PROMO("CoachMark", "ADD_PROMO"),

    MODAL_ADD_PROMO("Modal", "ADD_PROMO"),
    MODAL_CHANGING_SUBS_TO_PROMO("Modal", "CHANGING_SUBS_TO_PROMO"),
    MODAL_PROMO_ONLY_FOR_NON_CASH("Modal", "PROMO_ONLY_FOR_NON_CASH"),
    MODAL_PROMO_DISALLOW("Modal", "PROMO_DISALLOW"),

    BOTTOM_SHEET_PROMO_LOCATION_CHANGE("BottomSheet", "PROMO_LOCATION_CHANGE"),
}
