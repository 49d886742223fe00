/*
 * Maps each end-year passport analytics event to the display string sent as its event name.
 */
package com.zalnelin.bluebird.utils.constant.type

enum class PassportEndYearEvent(val eventName: String) {
    SHARE_END_YEAR_PASSPORT_2024_CT("Share End Year Passport 2024"),
    TRIGGER_CAMPAIGN_CT("Show Widget End Year Passport 2024"),
    CLICK_WIDGET_END_YEAR_CT("Click Widget End Year Recap")
}
